/*
 * Closes the chat popup on any touch of the watched view while the popup is showing.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.MotionEvent;
import android.view.View;

class TouchDismissListener implements View.OnTouchListener {
    final ChatActivity_KF owner;

    TouchDismissListener(ChatActivity_KF chatActivity_KF) {
        this.owner = chatActivity_KF;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.owner.popupWindow.isShowing()) {
            this.owner.popupWindow.dismiss();
        }
        // Returning false leaves the event unconsumed, so the view still handles the touch
        // normally.
        return false;
    }
}
