/*
 * Shows a short hangup toast, stops every SoundPlayer sound and finishes chatshow; the toast is
 * created before finish() while the activity is still a usable context.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.widget.Toast;

import app.player.listener.impl.SoundPlayer;

class PeerHangupRunnable implements Runnable {

    private final HangupListener parent;

    PeerHangupRunnable(HangupListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Toast.makeText(parent.activity, "对方已挂断", Toast.LENGTH_SHORT).show();
        SoundPlayer.stopAll();
        parent.activity.finish();
    }
}
