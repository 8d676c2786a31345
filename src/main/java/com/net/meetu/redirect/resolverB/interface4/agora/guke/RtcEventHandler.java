package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * 通话引擎事件 → 当前页面: the peer joined (reset), its first video frame (the calling page's
 * onRemoteVideoReady, or pause on the in-call page), it turned its video off or on (setPaused),
 * it left (resume).
 */
class RtcEventHandler extends IRtcEngineEventHandler {
    final GukeActivity activity;

    RtcEventHandler(GukeActivity activity) {
        this.activity = activity;
    }

    // The engine calls in on its own thread: what changes views goes to the UI thread (resume and
    // setPaused post themselves).
    @Override
    public void onUserJoined(int uid, int elapsed) {
        activity.runOnUiThread(() -> {
            if (activity.timerController != null) {
                activity.timerController.reset();
            }
        });
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        activity.runOnUiThread(() -> {
            activity.setupRemoteVideo(uid);
            if (activity.timerController == GukeActivity.activeAudioOption) {
                GukeActivity.activeAudioOption.onRemoteVideoReady();
            } else if (activity.timerController != null) {
                activity.timerController.pause();
            }
        });
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        if (activity.timerController != null) {
            activity.timerController.setPaused(muted);
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        if (activity.timerController != null) {
            activity.timerController.resume();
        }
    }
}
