/*
 * Dismiss listener that brings the splash activity's window back to full opacity and adds
 * FLAG_DIM_BEHIND after its popup closes.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

import com.net.meetu.pro.splashactivity;

class QuyuanDismissListener implements PopupWindow.OnDismissListener {

    private final splashactivity activity;

    QuyuanDismissListener(splashactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The window applies the edited alpha and flags only when they are written back here.
        activity.getWindow().setAttributes(lp);
    }
}
