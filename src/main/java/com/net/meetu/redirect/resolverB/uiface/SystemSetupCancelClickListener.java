/*
 * Closes system_setup_boy_01182's clear-cache popup without clearing anything; any work on
 * dismissal is left to the popup's dismiss listener.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

/** Cancel on system_setup_boy_01182's clear-cache popup: just dismisses it. */
class SystemSetupCancelClickListener implements View.OnClickListener {
    final system_setup_boy_01182 activity;

    SystemSetupCancelClickListener(system_setup_boy_01182 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
