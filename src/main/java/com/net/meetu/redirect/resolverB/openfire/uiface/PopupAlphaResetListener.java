/*
 * When the popup closes, sets the activity window's alpha back to 1, which is fully opaque, and
 * writes the changed attributes back with setAttributes.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupAlphaResetListener implements PopupWindow.OnDismissListener {
    final ChatActivity_KF activity;
    PopupAlphaResetListener(ChatActivity_KF activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }
}
