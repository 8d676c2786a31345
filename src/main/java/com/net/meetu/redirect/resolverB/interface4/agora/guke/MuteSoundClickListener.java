/*
 * Passes the tapped view to VideoCallFragment.onSpeakerClick and keeps no state of its own, so the
 * speaker logic lives in the fragment.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.view.View;

/**
 * Forwards the click to the fragment's onSpeakerClick handler.
 */
class MuteSoundClickListener implements View.OnClickListener{
    final VideoCallFragment controller;
    MuteSoundClickListener(VideoCallFragment controller) {
        this.controller=controller;
    }

    @Override
    public void onClick(View view) {
        controller.onSpeakerClick(view);
    }
}
