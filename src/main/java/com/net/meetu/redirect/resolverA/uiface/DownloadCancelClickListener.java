/*
 * Dialog button handler with an empty onClick, so pressing that button starts no download-related
 * action.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.DialogInterface;

class DownloadCancelClickListener implements DialogInterface.OnClickListener {

    private final DownloadActivityApk activity;

    DownloadCancelClickListener(DownloadActivityApk activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
