/*
 * When a popup closes, it restores the chat activity's window to full opacity (alpha 1.0) and adds
 * FLAG_DIM_BEHIND, then reapplies the attributes. This undoes any lowered window alpha.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class WindowAlphaResetListener implements PopupWindow.OnDismissListener {
    final ChatActivity_service activity;

    WindowAlphaResetListener(ChatActivity_service activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = 1.0f;
        // The flag is added before setAttributes, and setAttributes then writes the whole changed
        // parameter set back to the window.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(layoutParams);
    }
}
