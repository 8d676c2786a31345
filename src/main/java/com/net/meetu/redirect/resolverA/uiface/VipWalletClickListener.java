/*
 * Opens the wallet screen with style vip from My_likeme_01196A and then dismisses that activity's
 * popup. The popup must already exist, because dismiss is called on it directly after
 * startActivity.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverC.uiface.my_wallet_01182;

class VipWalletClickListener implements View.OnClickListener {
    final My_likeme_01196A activity;

    VipWalletClickListener(My_likeme_01196A activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, my_wallet_01182.class);
        intent.putExtra("style", "vip");
        activity.startActivity(intent);
        activity.popupWindow.dismiss();
    }
}
