/*
 * Switches the calling screen to the video layout: stops every sound playing through SoundPlayer,
 * hides the root layout, and shows the local and remote video views. It touches views, so it must
 * run on the UI thread.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.view.View;

import app.player.listener.impl.SoundPlayer;

class ShowViewsRunnable implements Runnable {
    final CallingFragment2 owner;

    ShowViewsRunnable(CallingFragment2 owner) {
        this.owner = owner;
    }

    public void run() {
        SoundPlayer.stopAll();
        owner.rootLayout.setVisibility(View.INVISIBLE);
        owner.localVideo.setVisibility(View.VISIBLE);
        owner.remoteVideo.setVisibility(View.VISIBLE);
    }
}
