/*
 * Closes the activity's popup and opens the Recharge_love_bean_01198 screen, passing a "style"
 * extra of "钱包" (wallet) and a fromGuke flag set to true.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverB.uiface.Recharge_love_bean_01198;

class WalletRechargeListener implements View.OnClickListener {

    final GukeActivity activity;

    WalletRechargeListener(GukeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The popup is dismissed before the intent is built and the new screen is started.
        activity.popup.dismiss();
        Intent intent = new Intent();
        intent.putExtra("style", "钱包");
        intent.putExtra("fromGuke", true);
        intent.setClass(activity, Recharge_love_bean_01198.class);
        activity.startActivity(intent);
    }
}
