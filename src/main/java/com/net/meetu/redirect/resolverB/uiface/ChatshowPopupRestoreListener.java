/*
 * Popup dismiss listener for chatshow that brings the window back to full opacity (alpha 1.0) and
 * re-adds the dim-behind flag.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class ChatshowPopupRestoreListener implements PopupWindow.OnDismissListener {
    final chatshow activity;

    ChatshowPopupRestoreListener(chatshow activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams popuParams = activity.getWindow().getAttributes();
        popuParams.alpha = 1.0F;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The changed params only take effect once they are passed back to the window here.
        activity.getWindow().setAttributes(popuParams);
    }
}
