/*
 * Closes the chat popup and opens Recharge_love_bean_01198 with the "style" extra set to "钱包".
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.content.Intent;
import android.view.View;

class ChatKfRechargeWalletClick implements View.OnClickListener {
    final ChatActivity_KF activity;

    ChatKfRechargeWalletClick(ChatActivity_KF activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed before the launch, so it is gone when the user returns to the
        // chat.
        activity.popupWindow.dismiss();
        Intent intent = new Intent();
        intent.putExtra("style", "钱包");
        intent.setClass(activity, Recharge_love_bean_01198.class);
        activity.startActivity(intent);
    }
}
