/*
 * Popup dismiss listener that restores full opacity to the visitor activity's window and adds
 * FLAG_DIM_BEHIND, applying both through setAttributes.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class VisitorDismissListener implements PopupWindow.OnDismissListener {

    private final My_visitor_01196A activity;

    VisitorDismissListener(My_visitor_01196A activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }
}
