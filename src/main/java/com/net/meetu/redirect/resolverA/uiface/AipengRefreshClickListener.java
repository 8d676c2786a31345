/*
 * Click handler that calls the owner's downloadApk with empty strings for both arguments, not with
 * any stored values.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class AipengRefreshClickListener implements View.OnClickListener {

    private final Aipeng_fragement_01198 activity;

    AipengRefreshClickListener(Aipeng_fragement_01198 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.downloadApk("", "");
    }
}
