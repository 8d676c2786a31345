package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

import app.recharge.bills.BlacklistRequest;

/**
 * Dismisses ChatActivity_KF's blacklist popup and runs a "blacklist_add"
 * request for the owner and target ids on a new thread.
 */
class KfBlacklistAddClickListener implements View.OnClickListener {
    final ChatActivity_KF chatActivity;

    KfBlacklistAddClickListener(ChatActivity_KF chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onClick(View v) {
        // The popup is closed first.
        chatActivity.blacklistPopup.dismiss();
        // The request runs on a new thread. "blacklist_add" selects this variant; the array holds
        // the owner id, then the target id.
        new Thread(
                new BlacklistRequest(
                        "blacklist_add",
                        new String[]{
                                chatActivity.ownerId,
                                chatActivity.targetId},
                        chatActivity.requestHandler)
                        .task).start();
    }
}
