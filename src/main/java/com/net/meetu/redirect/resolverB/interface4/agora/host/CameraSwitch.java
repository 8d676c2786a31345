/*
 * Runs a SwitchCameraTask for the owning video page on a new thread each time toggle is called.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

/**
 * 切换摄像头, off the UI thread (SwitchCameraTask).
 */
class CameraSwitch {
    final VideoCallFragment owner;

    CameraSwitch(VideoCallFragment owner) {
        this.owner = owner;
    }

    void toggle() {
        new Thread(new SwitchCameraTask(owner)).start();
    }
}
