/*
 * Closes the activity's popup on any touch of the watched view while the popup is showing.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.MotionEvent;
import android.view.View;

class PayDetailsTouchListener
    implements View.OnTouchListener
{

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if (activity.popup.isShowing()) {
            activity.popup.dismiss();
        }
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }

    final Pay_details_01201 activity;

    PayDetailsTouchListener(Pay_details_01201 pay_details_01201)
    {
        activity = pay_details_01201;
    }
}
