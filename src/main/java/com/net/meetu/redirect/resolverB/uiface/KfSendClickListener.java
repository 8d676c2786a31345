/*
 * Click handler that has ChatActivity_KF confirm the current selection and then closes the popup.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

class KfSendClickListener implements View.OnClickListener {
    final ChatActivity_KF activity;

    KfSendClickListener(ChatActivity_KF activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // confirmSelection runs before dismiss, so the activity handles the choice while the popup
        // is still showing.
        activity.confirmSelection();
        activity.popupWindow.dismiss();
    }
}
