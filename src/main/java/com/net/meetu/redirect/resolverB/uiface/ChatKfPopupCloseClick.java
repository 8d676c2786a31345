/*
 * Click listener that dismisses whatever popup the chat activity's popupWindow field refers to at
 * click time.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

class ChatKfPopupCloseClick implements View.OnClickListener {
    final ChatActivity_KF activity;

    ChatKfPopupCloseClick(ChatActivity_KF activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
