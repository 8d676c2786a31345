package com.net.meetu.redirect.resolverB.interface4.agora.host;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * 通话引擎事件 → 当前页面: the customer joined (reset), its first video frame (pause), it turned
 * its video off or on (setPaused), it left (resume).
 */
class RtcEventHandler extends IRtcEngineEventHandler {
    final ZhuboActivity activity;

    RtcEventHandler(ZhuboActivity activity) {
        this.activity = activity;
    }

    // The engine calls in on its own thread: what changes views goes to the UI thread (resume and
    // setPaused post themselves).
    @Override
    public void onUserJoined(int uid, int elapsed) {
        activity.runOnUiThread(() -> activity.playerControls.reset());
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        activity.runOnUiThread(() -> {
            activity.setupRemoteVideo(uid);
            activity.playerControls.pause();
        });
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        activity.playerControls.setPaused(muted);
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        activity.playerControls.resume();
    }
}
