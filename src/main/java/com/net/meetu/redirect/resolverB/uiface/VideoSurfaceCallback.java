package com.net.meetu.redirect.resolverB.uiface;

import android.net.Uri;
import android.view.SurfaceHolder;

import com.net.meetu.classroot.core.YhApplication;

import java.io.IOException;

/**
 * SurfaceHolder callback for the video player: on create it resets the
 * player, attaches the surface, and sets the data source — routing http(s)
 * URLs through the app video cache — then prepares.
 */
class VideoSurfaceCallback implements SurfaceHolder.Callback {
    final VideoPlayActivity videoActivity;

    VideoSurfaceCallback(VideoPlayActivity videoActivity) {
        this.videoActivity = videoActivity;
    }

    @Override
    public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2,
                               int arg3) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder arg0) {
        // reset() returns the player to idle, which lets setDisplay and setDataSource be called
        // again on a recreated surface.
        videoActivity.player.reset();
        try {
            videoActivity.player.setDisplay(arg0);
            // Any URL starting with "http", https included, is replaced by the URL the video cache
            // returns. Any other URL is parsed and played as it is.
            if (videoActivity.playUrl.startsWith("http")) {
                String proxyUrl = YhApplication.getVideoCache(videoActivity)
                        .getProxyUrl(videoActivity.playUrl, true);
                videoActivity.player.setDataSource(videoActivity, Uri.parse(proxyUrl));
            } else {
                videoActivity.player.setDataSource(videoActivity,
                        Uri.parse(videoActivity.playUrl));
            }
            // prepareAsync returns at once. An IOException from any step above is only logged, and
            // the player then stays unprepared.
            videoActivity.player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder arg0) {
        // The player is stopped and reset when the surface goes away, so it can be reused.
        if (videoActivity.player != null) {
            videoActivity.player.stop();
            videoActivity.player.reset();
        }
    }
}
