/*
 * Click listener that dismisses the popupWindow owned by Personal_details_01198, whichever view
 * was clicked; it keeps no other state.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class DismissClickListener2 implements View.OnClickListener {
    final Personal_details_01198 activity;

    DismissClickListener2(Personal_details_01198 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        this.activity.popupWindow.dismiss();
    }
}
