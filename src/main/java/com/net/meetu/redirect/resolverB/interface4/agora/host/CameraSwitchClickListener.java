package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.view.View;

/**
 * 切换摄像头, off the UI thread (SwitchCameraTask).
 */
class CameraSwitchClickListener implements View.OnClickListener {
    final VideoCallFragment owner;

    CameraSwitchClickListener(VideoCallFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        new Thread(new SwitchCameraTask(owner)).start();
    }
}
