/*
 * Click handler for system_setup_girl_01182 that only dismisses the popup held in its popupWindow
 * field when the click arrives.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

class DismissSettingsClickListener implements View.OnClickListener {

    private final system_setup_girl_01182 activity;

    DismissSettingsClickListener(system_setup_girl_01182 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
