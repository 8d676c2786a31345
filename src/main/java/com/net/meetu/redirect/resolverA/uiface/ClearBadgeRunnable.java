/*
 * Clears the unread state by removing the launcher badge through ShortcutBadger and hiding the
 * fragment's count view; unlike HideBadgeRunnable it also resets the badge.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

import me.leolin.shortcutbadger.ShortcutBadger;

class ClearBadgeRunnable implements Runnable {
    final Aipeng_fragement_01198 fragment;

    ClearBadgeRunnable(Aipeng_fragement_01198 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ShortcutBadger.removeCount(fragment.getApplication());
        fragment.unreadCountView.setVisibility(View.GONE);
    }
}
