/*
 * Popup item handler that calls the activity's openGallery and then dismisses the activity's popup
 * window.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.view.View;

class CallActionClickListener implements View.OnClickListener {
    final ChatActivity_KF activity;
    CallActionClickListener(ChatActivity_KF activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openGallery();
        activity.popupWindow.dismiss();
    }
}
