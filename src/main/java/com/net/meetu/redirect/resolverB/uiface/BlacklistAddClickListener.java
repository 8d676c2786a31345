/*
 * Handles the add-to-blacklist choice: it closes the popup, then sends a blacklist_add request for
 * the current user and peer on a new background thread, passing along the activity's
 * balanceHandler.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

import app.recharge.bills.BlacklistRequest;

class BlacklistAddClickListener implements View.OnClickListener {
    final ChatActivity_service service;

    BlacklistAddClickListener(ChatActivity_service chatActivity_service) {
        this.service = chatActivity_service;
    }

    @Override
    public void onClick(View view) {
        this.service.popupWindow.dismiss();
        // The argument order is fixed, with the own user id first and the peer id second.
        String[] args = new String[2];
        args[0] = this.service.userId;
        args[1] = this.service.peerId;
        new Thread(new BlacklistRequest("blacklist_add", args, this.service.balanceHandler).task).start();
    }
}
