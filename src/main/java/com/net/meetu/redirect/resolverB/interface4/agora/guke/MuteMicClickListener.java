/*
 * Forwards mic-mute clicks to VideoCallFragment.onMuteMicClick, passing the clicked view along
 * unchanged.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.view.View;

class MuteMicClickListener implements View.OnClickListener{
    final VideoCallFragment controller;
    MuteMicClickListener(VideoCallFragment controller) {
        this.controller=controller;
    }

    @Override
    public void onClick(View view) {
        controller.onMuteMicClick(view);
    }
}
