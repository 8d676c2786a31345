/*
 * Dialog button handler that asks the activity to request install permission, on API 26 and above
 * only; on older versions the tap does nothing.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.DialogInterface;
import android.os.Build;

class InstallPermissionClickListener implements DialogInterface.OnClickListener {

    private final DownloadActivityApk activity;

    InstallPermissionClickListener(DownloadActivityApk activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.requestInstallPermission();
        }
    }
}
