/*
 * Click handler that closes the chatshow popup and opens my_wallet_01182 with a "style" extra set
 * to "钱包" (wallet).
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverC.uiface.my_wallet_01182;

class ChatshowWalletClickListener implements View.OnClickListener {
    final chatshow activity;

    ChatshowWalletClickListener(chatshow activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
        activity.popupWindow.dismiss();
        Intent intent = new Intent();
        intent.setClass(activity, my_wallet_01182.class);
        // The wallet screen receives the mode through this "style" key;
        // ServiceRechargeClickListener sends the same key and value to the recharge screen.
        intent.putExtra("style", "钱包");
        activity.startActivity(intent);
    }
}
