/*
 * Touch listener that finishes the Report_01201B screen if its popup window is showing when a
 * touch arrives; it always returns false, so the touch is never consumed.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.MotionEvent;
import android.view.View;

class OutsideTouchFinisher implements View.OnTouchListener {

    final Report_01201B host;

    OutsideTouchFinisher(Report_01201B report) {
        this.host = report;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if(this.host.popupWindow.isShowing()) {
            this.host.finish();
        }

        return false;
    }
}
