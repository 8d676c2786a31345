/*
 * Calls the activity's openCameraIntent and then closes its popup, so the camera request is issued
 * before the popup goes away.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

class KfDismissClickListener2 implements View.OnClickListener {
    final ChatActivity_KF activity;

    KfDismissClickListener2(ChatActivity_KF activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openCameraIntent();
        activity.popupWindow.dismiss();
    }
}
