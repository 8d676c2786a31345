/*
 * On click, runs the activity's confirmPopupAction and then dismisses popupWindow, so the action
 * executes while the popup is still showing.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

class ChatKfHideAndDismissClick implements View.OnClickListener {
    final ChatActivity_KF activity;

    ChatKfHideAndDismissClick(ChatActivity_KF activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmPopupAction();
        activity.popupWindow.dismiss();
    }
}
