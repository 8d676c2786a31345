/*
 * Click handler that closes the popup and then routes by the activity's myGender. One value opens
 * the wallet screen with a style extra, the other opens my_aidou_nvhao_01182, and any other value
 * leaves only the popup closed.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverC.uiface.my_aidou_nvhao_01182;
import com.net.meetu.redirect.resolverC.uiface.my_wallet_01182;

class GenderRouteClickListener implements View.OnClickListener {

    private final Personal_details_01198 activity;

    GenderRouteClickListener(Personal_details_01198 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        // Calling equals on the literal keeps a null gender from throwing.
        if ("男".equals(activity.myGender)) {
            activity.intent = new Intent();
            activity.intent.setClass(activity, my_wallet_01182.class);
            activity.intent.putExtra("style", "钱包");
        } else if ("女".equals(activity.myGender)) {
            activity.intent = new Intent();
            activity.intent.setClass(activity, my_aidou_nvhao_01182.class);
        } else {
            return;
        }
        activity.startActivity(activity.intent);
    }
}
