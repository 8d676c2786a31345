package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

/** Cancel on ChatActivity_KF's blacklist popup: just dismisses the popup. */
class KfCancelClickListener implements View.OnClickListener {
    final ChatActivity_KF chatActivity;

    KfCancelClickListener(ChatActivity_KF chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onClick(View v) {
        // Only the popup closes; the blacklist is left unchanged.
        chatActivity.blacklistPopup.dismiss();
    }
}
