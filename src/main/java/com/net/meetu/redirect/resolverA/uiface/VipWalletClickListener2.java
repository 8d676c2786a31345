/*
 * Click listener for Personal_details_01198 that closes the popup and then opens my_wallet_01182
 * with style set to vip. It stores the new Intent in the activity's intent field.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverC.uiface.my_wallet_01182;

class VipWalletClickListener2 implements View.OnClickListener {
    final Personal_details_01198 activity;

    VipWalletClickListener2(Personal_details_01198 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        this.activity.popupWindow.dismiss();
        this.activity.intent = new Intent();
        this.activity.intent.setClass(this.activity, my_wallet_01182.class);
        this.activity.intent.putExtra("style", "vip");
        this.activity.startActivity(this.activity.intent);
    }
}
