/*
 * Closes the service chat popup and opens Recharge_love_bean_01198 with a "style" extra of "钱包",
 * the same key and value the wallet listener sends.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.content.Intent;
import android.view.View;

class ServiceRechargeClickListener implements View.OnClickListener {
    final ChatActivity_service activity;

    ServiceRechargeClickListener(ChatActivity_service activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
        Intent intent = new Intent();
        intent.putExtra("style", "钱包");
        intent.setClass(activity, Recharge_love_bean_01198.class);
        activity.startActivity(intent);
    }
}
