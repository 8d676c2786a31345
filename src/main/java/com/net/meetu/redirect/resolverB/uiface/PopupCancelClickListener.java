/*
 * Cancel button of the chat popup; dismissing it also fires any OnDismissListener set on that
 * popup.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

class PopupCancelClickListener implements View.OnClickListener {
    final ChatActivity_KF owner;

    PopupCancelClickListener(ChatActivity_KF chatActivity_KF) {
        this.owner = chatActivity_KF;
    }

    @Override
    public void onClick(View view) {
        this.owner.popupWindow.dismiss();
    }
}
