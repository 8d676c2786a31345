/*
 * Dismiss listener for ChatActivity_service that brings the window alpha back to 1 and adds
 * FLAG_DIM_BEHIND once the popup closes.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class RestoreWindowAlphaListener implements PopupWindow.OnDismissListener {

    private final ChatActivity_service activity;

    RestoreWindowAlphaListener(ChatActivity_service activity) {
        this.activity = activity;
    }


    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The edited LayoutParams are written back with setAttributes; changes made only to the
        // object returned by getAttributes are not reapplied to the window.
        activity.getWindow().setAttributes(lp);
    }

}
