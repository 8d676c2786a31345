/*
 * Restores the chatshow window when its popup closes by setting the window alpha back to fully
 * opaque and adding the dim-behind flag again.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class ChatshowPopupDismissListener implements PopupWindow.OnDismissListener {
    final chatshow activity;

    ChatshowPopupDismissListener(chatshow activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1.0f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Writing the params back with setAttributes is what applies the change; editing the
        // fetched params alone does not update the window.
        activity.getWindow().setAttributes(params);
    }
}
