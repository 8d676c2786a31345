/*
 * Continues the flow started by PermissionClickListener once the request reports every permission
 * granted, calling the same onPermissionsGranted used when they were already held.
 */
package com.net.meetu.redirect.resolverB.uiface;

import app.vod.PermissionCallback;

class PermissionGrantedTask extends PermissionCallback {
    final PermissionClickListener owner;

    PermissionGrantedTask(PermissionClickListener permissionClickListener) {
        this.owner = permissionClickListener;
    }

    @Override
    public void onAllGranted() {
        this.owner.owner.onPermissionsGranted();
    }
}
