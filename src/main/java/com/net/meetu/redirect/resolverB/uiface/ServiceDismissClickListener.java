/*
 * Closes the ChatActivity_service popup when clicked; nothing else on the activity is touched.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

class ServiceDismissClickListener implements View.OnClickListener {
    final ChatActivity_service activity;

    ServiceDismissClickListener(ChatActivity_service activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
