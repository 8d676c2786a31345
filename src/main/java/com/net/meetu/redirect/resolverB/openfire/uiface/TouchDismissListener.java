/*
 * Closes the activity's popup, if it is showing, whenever the watched view is touched.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.view.MotionEvent;
import android.view.View;

class TouchDismissListener implements View.OnTouchListener {
    final ChatActivity_KF activity;
    TouchDismissListener(ChatActivity_KF activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
        // Returning false leaves the touch unconsumed, so the view's own handling still runs.
        return false;
    }
}
