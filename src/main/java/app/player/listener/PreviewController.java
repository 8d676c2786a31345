package app.player.listener;

import android.view.SurfaceView;

/**
 * 通话引擎: the call activities implement it over the video-call SDK and the fragments drive it.
 * getPreview = the peer's video view, getOverlay = the local camera view, joinChannel = join the
 * room's channel, prepare = leave it, hide = the call is answered (switch to the in-call page),
 * setVisible / setLoop / muteLocalAudioStream = mute the microphone, setAutoPlay = speakerphone,
 * setEnabled = camera off, show2 = start the local preview.
 */
public interface PreviewController {
    SurfaceView getPreview();

    SurfaceView getOverlay();

    void hide();

    void joinChannel();

    void prepare();

    void setVisible(boolean visible);

    void switchCamera();

    void setAutoPlay(boolean enabled);

    void show2();

    void setLoop(boolean enabled);

    void setEnabled(boolean enabled);

    void muteLocalAudioStream(boolean muted);

    void setMuted(boolean muted);

    void release();

    /** 顾客呼叫页: 本地预览, 对方视频的第一帧, 播放进度 */
    interface PreviewListener {
        void onProgress(int state);

        void onPreviewReady();

        void onPreviewFinished();

        void onRemoteVideoReady();
    }
}
