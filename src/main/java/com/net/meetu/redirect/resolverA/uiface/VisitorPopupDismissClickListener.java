/*
 * Click handler that dismisses the visitor activity's popupWindow, read when the tap happens.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class VisitorPopupDismissClickListener implements View.OnClickListener {

    private final My_visitor_01196A activity;

    VisitorPopupDismissClickListener(My_visitor_01196A activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
