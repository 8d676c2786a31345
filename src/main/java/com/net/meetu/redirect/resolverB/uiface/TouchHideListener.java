/*
 * On every finger-down, it hides faceContainer if that is showing and then hides the keyboard.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.MotionEvent;
import android.view.View;

class TouchHideListener implements View.OnTouchListener {
    final ChatActivity_service activity;

    TouchHideListener(ChatActivity_service activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (activity.faceContainer.getVisibility() == View.VISIBLE) {
                activity.faceContainer.setVisibility(View.GONE);
            }
            activity.hideKeyboard();
        }

        // Returning false leaves the touch unconsumed, so the view still gets its normal handling.
        return false;
    }
}
