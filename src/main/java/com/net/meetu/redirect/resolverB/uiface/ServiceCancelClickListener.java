/*
 * Click handler that only dismisses the ChatActivity_service popup, with no request or state
 * change.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

class ServiceCancelClickListener implements View.OnClickListener {
    final ChatActivity_service activity;

    ServiceCancelClickListener(ChatActivity_service activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
    }
}
