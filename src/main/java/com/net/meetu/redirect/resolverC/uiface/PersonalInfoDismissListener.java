/*
 * Click listener that dismisses the activity's popupWindow, which must already exist when the
 * click arrives, and does nothing else.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class PersonalInfoDismissListener implements View.OnClickListener {
    final personal_information_01215 activity;

    PersonalInfoDismissListener(personal_information_01215 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
