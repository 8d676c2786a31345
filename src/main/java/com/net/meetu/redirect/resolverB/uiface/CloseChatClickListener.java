/*
 * Close button for chatshow: all SoundPlayer playback is stopped before finish(), so no sound
 * outlives the screen.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

import app.player.listener.impl.SoundPlayer;

class CloseChatClickListener implements View.OnClickListener {

    private final chatshow activity;

    CloseChatClickListener(chatshow activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SoundPlayer.stopAll();
        activity.finish();
    }
}
