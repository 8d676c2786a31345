/*
 * Click handler that dismisses the activity's popupWindow, read at the moment of the tap.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class PersonalCloseClickListener implements View.OnClickListener {

    private final Personal_details_01198 activity;

    PersonalCloseClickListener(Personal_details_01198 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
