/*
 * Restores ChatActivity_KF's window after a popup closes: alpha goes back to 1.0 and the
 * dim-behind flag is added again.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class KfPopupRestoreListener implements PopupWindow.OnDismissListener {
    final ChatActivity_KF activity;

    KfPopupRestoreListener(ChatActivity_KF activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams popuParams = activity.getWindow().getAttributes();
        popuParams.alpha = 1.0F;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The alpha change only reaches the window through this setAttributes call.
        activity.getWindow().setAttributes(popuParams);
    }
}
