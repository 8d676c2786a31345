/*
 * Closes MyPageFragment's popup on any touch of the view it is attached to, if the popup is
 * showing.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.MotionEvent;
import android.view.View;

class DismissOnTouchListener2 implements View.OnTouchListener {
    final MyPageFragment owner;

    DismissOnTouchListener2(MyPageFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(owner.popupWindow.isShowing()){
            owner.popupWindow.dismiss();
        }
        // Returning false leaves the touch to the view's own handling.
        return false;
    }
}
