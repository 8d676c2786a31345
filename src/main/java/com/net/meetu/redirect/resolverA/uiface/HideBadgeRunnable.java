/*
 * Hides only the fragment's unread count view; the launcher badge set by BadgeUpdateRunnable stays
 * as it is.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class HideBadgeRunnable implements Runnable {
    final Aipeng_fragement_01198 fragment;

    HideBadgeRunnable(Aipeng_fragement_01198 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.unreadCountView.setVisibility(View.GONE);
    }
}
