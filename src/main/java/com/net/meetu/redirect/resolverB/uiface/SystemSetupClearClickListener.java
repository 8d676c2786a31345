package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;
import android.widget.Toast;

import com.meyou.pro.R;

/**
 * Confirm on system_setup_boy_01182's clear-cache popup: clears the cache,
 * shows a toast, reloads the settings and dismisses the popup.
 */
class SystemSetupClearClickListener implements View.OnClickListener {
    final system_setup_boy_01182 activity;

    SystemSetupClearClickListener(system_setup_boy_01182 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clearing comes before the reload, so sizes read afterwards reflect the emptied cache.
        system_setup_boy_01182.clearCache(activity
                .getApplicationContext());
        Toast.makeText(activity, R.string.clear_sucess,
                Toast.LENGTH_LONG).show();
        // The popup is dismissed last.
        activity.requestSettings();
        activity.popupWindow.dismiss();
    }

}
