/*
 * Closes income_detail_01201's pickerPopup when the view this listener is attached to is touched,
 * if the popup is showing.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.MotionEvent;
import android.view.View;

/**
 * Closes the income details picker popup on any touch.
 */
class DismissOnTouchListener implements View.OnTouchListener {
    final income_detail_01201 activity;

    DismissOnTouchListener(income_detail_01201 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.pickerPopup.isShowing()) {
            activity.pickerPopup.dismiss();
        }
        // Returns false so the touch is not consumed and the view still handles it normally.
        return false;
    }
}
