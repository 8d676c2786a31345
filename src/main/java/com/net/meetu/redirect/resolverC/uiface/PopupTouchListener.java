/*
 * Touch listener that dismisses the SettingsPage popupWindow whenever the attached view is touched
 * while the popup is showing.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸时关闭弹框
 */
class PopupTouchListener implements View.OnTouchListener {
    private final SettingsPage popupTouchOwner;

    PopupTouchListener(SettingsPage popupTouchOwner) {
        this.popupTouchOwner = popupTouchOwner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (popupTouchOwner.popupWindow.isShowing()) {
            popupTouchOwner.popupWindow.dismiss();
        }
        // Returning false leaves the touch unconsumed, so the touched view still gets its normal
        // handling after the popup closes.
        return false;
    }
}
