/*
 * Closes the chat activity's popupWindow on click, reading the field at click time, so the last
 * popup assigned there is the one closed.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

class ServiceDismissClickListener2 implements View.OnClickListener {
    final ChatActivity_service activity;

    ServiceDismissClickListener2(ChatActivity_service activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
