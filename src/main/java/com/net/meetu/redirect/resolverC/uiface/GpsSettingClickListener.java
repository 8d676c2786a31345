/*
 * Handles the enable-GPS button in NearbyFragment by opening the system location source settings
 * screen.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * 开启GPS: opens the system's location settings.
 */
class GpsSettingClickListener implements View.OnClickListener {
    final NearbyFragment fragment;

    GpsSettingClickListener(NearbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The screen is started through the fragment, so it opens on top of the fragment's
        // activity.
        fragment.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
