/*
 * Closes the chat popup. If PermissionHelper reports that the permissions are already held, it
 * calls onPermissionsGranted at once. Otherwise it requests them under permissionRequestCode, and
 * PermissionGrantedTask continues only on a full grant.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

import app.vod.PermissionHelper;

class PermissionClickListener implements View.OnClickListener {
    final ChatActivity_KF owner;

    PermissionClickListener(ChatActivity_KF chatActivity_KF) {
        this.owner = chatActivity_KF;
    }

    @Override
    public void onClick(View view) {
        this.owner.popupWindow.dismiss();
        if (PermissionHelper.checkPermissions(this.owner, this.owner.permissions)) {
            this.owner.onPermissionsGranted();
            return;
        }
        PermissionHelper.requestPermissions(this.owner, this.owner.permissions, this.owner.permissionRequestCode, new PermissionGrantedTask(this));
    }
}
