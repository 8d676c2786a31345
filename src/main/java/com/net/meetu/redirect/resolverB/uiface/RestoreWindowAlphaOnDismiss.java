/*
 * Dismiss listener for ChatActivity_KF that resets the window alpha to 1 and adds FLAG_DIM_BEHIND
 * when the popup goes away.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class RestoreWindowAlphaOnDismiss implements PopupWindow.OnDismissListener {

    private final ChatActivity_KF activity;

    RestoreWindowAlphaOnDismiss(ChatActivity_KF activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Writing the LayoutParams back with setAttributes is what makes the window apply the new
        // alpha and flag.
        activity.getWindow().setAttributes(lp);
    }
}
