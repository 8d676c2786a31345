/*
 * From ChatActivity_service, dismisses the popup and then starts my_wallet_01182 with "style" set
 * to "vip", the same intent that VipWalletChatClickListener builds for chatshow.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverC.uiface.my_wallet_01182;

class VipWalletClickListener implements View.OnClickListener {

    private final ChatActivity_service activity;

    VipWalletClickListener(ChatActivity_service activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity. popupWindow.dismiss();
        Intent intent = new Intent();
        intent.putExtra("style", "vip");
        intent.setClass(activity, my_wallet_01182.class);
        activity.startActivity(intent);
    }
}
