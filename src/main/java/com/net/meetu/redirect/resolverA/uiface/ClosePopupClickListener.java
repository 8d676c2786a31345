/*
 * Click listener that dismisses the popupWindow of My_visitor_01196A; that field must be set
 * before any click arrives.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class ClosePopupClickListener implements View.OnClickListener {
    final My_visitor_01196A activity;

    ClosePopupClickListener(My_visitor_01196A activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        this.activity.popupWindow.dismiss();
    }
}
