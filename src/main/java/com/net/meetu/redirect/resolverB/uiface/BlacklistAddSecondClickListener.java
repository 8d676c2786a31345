package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

import app.recharge.bills.BlacklistRequest;

/**
 * Dismisses ChatActivity_KF's blacklist popup and runs a "blacklist_add1"
 * request for the owner and target ids on a new thread.
 */
class BlacklistAddSecondClickListener implements View.OnClickListener {
    final ChatActivity_KF chatActivity;

    BlacklistAddSecondClickListener(ChatActivity_KF chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onClick(View v) {
        // Closing the popup comes before the request starts, so the popup is gone even if starting
        // the thread fails.
        chatActivity.blacklistPopup.dismiss();
        // The request runs on its own thread, off the UI thread. The owner id goes first in the
        // array and the target id second, and "blacklist_add1" selects this variant.
        new Thread(
                new BlacklistRequest(
                        "blacklist_add1",
                        new String[]{
                                chatActivity.ownerId,
                                chatActivity.targetId},
                        chatActivity.requestHandler)
                        .task).start();
    }
}
