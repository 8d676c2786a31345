/*
 * Dismisses the GoddessRecommendFragment's popup and then opens one of two screens chosen by type.
 * A type of 0 opens renzheng_nvshen_01182, and any other value opens Identity_approve_01196.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverA.uiface.Identity_approve_01196;
import com.net.meetu.redirect.resolverB.uiface.renzheng_nvshen_01182;

class HbIdentityClickListener implements View.OnClickListener {
    final GoddessRecommendFragment host;
    final int type;

    HbIdentityClickListener(GoddessRecommendFragment host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        host.popupWindow.dismiss();
        // Either branch stores a fresh Intent in host.intent, replacing any earlier one. The
        // Intent uses host.context as origin and is started from the fragment.
        if ( 0 == type ) {
            host.intent = new Intent();
            host.intent.setClass(host.context, renzheng_nvshen_01182.class);
        } else {
            host.intent = new Intent();
            host.intent.setClass(host.context, Identity_approve_01196.class);
        }
        host.startActivity(host.intent);
    }
}
