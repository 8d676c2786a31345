/*
 * Runnable that asks the fragment's cameraHelper to switch cameras, logging under the tag "TT"
 * just before and after the call.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.util.Log;

class SwitchCameraTask implements Runnable {

    final VideoCallFragment owner;

    SwitchCameraTask(VideoCallFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Log.v("TT", "before switchcamera");
        this.owner.cameraHelper.switchCamera();
        Log.v("TT", "after switchcamera");
    }
}
