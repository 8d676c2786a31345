/*
 * Toggles VideoPlayActivity's player between playing and paused on each finger-down, and consumes
 * every touch event on the view.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.MotionEvent;
import android.view.View;

/** Toggles play/pause when the user touches the video surface on VideoPlayActivity. */
class VideoTouchListener implements View.OnTouchListener {
    final VideoPlayActivity videoActivity;

    VideoTouchListener(VideoPlayActivity videoActivity) {
        this.videoActivity = videoActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (videoActivity.player.isPlaying()) {
                videoActivity.player.pause();
            } else {
                videoActivity.player.start();
            }
        }

        // Returning true for every action keeps the rest of each gesture coming to this listener
        // and stops the view's own touch handling, so its click listeners do not fire.
        return true;
    }
}
