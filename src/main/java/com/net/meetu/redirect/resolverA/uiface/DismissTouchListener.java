/*
 * Touch listener that dismisses the popup of Personal_details_01198 on any touch event, but only
 * while that popup is showing.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.MotionEvent;
import android.view.View;

class DismissTouchListener implements View.OnTouchListener {
    final Personal_details_01198 activity;

    DismissTouchListener(Personal_details_01198 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (this.activity.popupWindow.isShowing()) {
            this.activity.popupWindow.dismiss();
        }
        // Returning false leaves the event unconsumed, so the touched view still gets its normal
        // handling.
        return false;
    }
}
