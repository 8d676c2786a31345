/*
 * When a popup on about_us_01215 closes, sets the activity window's alpha back to 1 and adds
 * FLAG_DIM_BEHIND, then applies the changed attributes to the window.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class WindowDimDismissListener implements PopupWindow.OnDismissListener {
    final about_us_01215 activity;

    WindowDimDismissListener(about_us_01215 activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams wl = activity.getWindow().getAttributes();
        wl.alpha = 1f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(wl);
    }
}
