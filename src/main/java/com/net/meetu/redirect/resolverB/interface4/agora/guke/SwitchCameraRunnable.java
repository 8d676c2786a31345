/*
 * Runnable that switches the camera through the fragment's callService. It logs before and after,
 * so the log shows whether switchCamera returned.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.util.Log;

class SwitchCameraRunnable implements Runnable {
    final VoiceCallFragment owner;
    SwitchCameraRunnable(VoiceCallFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        Log.v("TT", "before switchcamera");
        owner.callService.switchCamera();
        Log.v("TT", "after switchcamera");
    }
}
