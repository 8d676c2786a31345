/*
 * Click handler that closes ChatActivity_service's popup and starts a "blacklist_add1" request
 * with the user id and peer id on a new thread, with replies going to the activity's
 * balanceHandler.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

import app.recharge.bills.BlacklistRequest;

class ServiceBlacklistClickListener implements View.OnClickListener {
    final ChatActivity_service activity;

    ServiceBlacklistClickListener(ChatActivity_service activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
        String[] params = {activity.userId, activity.peerId};
        BlacklistRequest request = new BlacklistRequest("blacklist_add1", params, activity.balanceHandler);
        new Thread(request.task).start();
    }
}
