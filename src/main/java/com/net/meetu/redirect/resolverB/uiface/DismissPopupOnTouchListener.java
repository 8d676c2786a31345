/*
 * Touch listener for ChatActivity_KF that closes the popup on any touch, but only if it is
 * currently showing.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.MotionEvent;
import android.view.View;

class DismissPopupOnTouchListener implements View.OnTouchListener {

    private final ChatActivity_KF activity;

    DismissPopupOnTouchListener(ChatActivity_KF activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it as
        // usual.
        return false;
    }

}
