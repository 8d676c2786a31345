/*
 * Dismiss listener for ChatActivity_service popups that brings the window alpha back to 1.0 and
 * sets the dim-behind flag again.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class ServicePopupRestoreListener implements PopupWindow.OnDismissListener {
    final ChatActivity_service activity;

    ServicePopupRestoreListener(ChatActivity_service activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams popuParams = activity.getWindow().getAttributes();
        popuParams.alpha = 1.0F;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Edits to the fetched params have no effect until they are written back here.
        activity.getWindow().setAttributes(popuParams);
    }
}
