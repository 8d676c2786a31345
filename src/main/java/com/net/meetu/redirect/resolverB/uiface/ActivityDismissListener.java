/*
 * Restores the chat screen's window when its popup closes: alpha goes back to 1.0 (fully opaque),
 * FLAG_DIM_BEHIND (value 2) is added, and setAttributes pushes both changes to the window.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class ActivityDismissListener implements PopupWindow.OnDismissListener {
    final ChatActivity_service service;

    ActivityDismissListener(ChatActivity_service chatActivity_service) {
        this.service = chatActivity_service;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams attributes = this.service.getWindow().getAttributes();
        attributes.alpha = 1.0f;
        this.service.getWindow().addFlags(2);
        this.service.getWindow().setAttributes(attributes);
    }
}
