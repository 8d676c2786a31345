/*
 * When a popup closes, this sets the activity window's alpha back to 1, fully opaque, and adds
 * FLAG_DIM_BEHIND.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class WindowAlphaRestoreListener implements PopupWindow.OnDismissListener {
    final Perfect_data_01198 activity;

    WindowAlphaRestoreListener(Perfect_data_01198 activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The edited attributes only take effect once they are written back here.
        activity.getWindow().setAttributes(lp);
    }
}
