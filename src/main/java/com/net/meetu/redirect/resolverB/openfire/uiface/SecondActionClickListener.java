/*
 * Popup item handler that calls the activity's openCamera, then dismisses the activity's popup
 * window.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.view.View;

class SecondActionClickListener implements View.OnClickListener {
    final ChatActivity_KF activity;
    SecondActionClickListener(ChatActivity_KF activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openCamera();
        activity.popupWindow.dismiss();
    }
}
