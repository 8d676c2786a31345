/*
 * When a ChatActivity_service popup closes, resets the window alpha to 1.0 and adds the dim-behind
 * flag, so the chat screen shows at full brightness again.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class ServicePopupDismissListener implements PopupWindow.OnDismissListener {
    final ChatActivity_service activity;

    ServicePopupDismissListener(ChatActivity_service activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1.0f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The new alpha reaches the window only through this call.
        activity.getWindow().setAttributes(params);
    }
}
