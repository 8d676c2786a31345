package com.net.meetu.redirect.resolverC.uiface;

import android.Manifest;
import android.view.View;

/**
 * 开启定位: asks for the fine-location permission the nearby list needs.
 */
class LocationPermissionClickListener implements View.OnClickListener {
    final NearbyFragment fragment;

    LocationPermissionClickListener(NearbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 321);
    }
}
