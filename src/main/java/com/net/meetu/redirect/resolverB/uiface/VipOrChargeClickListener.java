/*
 * Picks one of two chatshow popups from the global Util.vip flag: "0" opens the VIP window, and
 * any other value, including null, opens the charge window; both are anchored on the layout given
 * at construction.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;
import android.widget.LinearLayout;

import com.net.meetu.classroot.util.Util;

class VipOrChargeClickListener implements View.OnClickListener {

    private final chatshow activity;
    private final LinearLayout layout;

    VipOrChargeClickListener(chatshow activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if ("0".equals(Util.vip)) {
            activity.showPopupspWindow_vip(layout);
        } else {
            activity.showPopupspWindow_charge(layout);
        }
    }
}
