package com.net.meetu.redirect.resolverB.uiface;

import android.media.MediaPlayer;

/**
 * Re-fits the video view to the player's display: on a video-size change it
 * delegates to VideoPlayActivity.adjustVideoSize().
 */
class VideoSizeChangedListener implements MediaPlayer.OnVideoSizeChangedListener {
    final VideoPlayActivity videoActivity;

    VideoSizeChangedListener(VideoPlayActivity videoActivity) {
        this.videoActivity = videoActivity;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width,
                                   int height) {
        // The new width and height are not passed on; adjustVideoSize() reads whatever sizes it
        // needs itself.
        videoActivity.adjustVideoSize();
    }
}
