/*
 * Forwards clicks on the camera-switch control to VideoCallFragment.onCameraSwitchClick, passing
 * the clicked view along unchanged.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.view.View;

class CameraSwitchClickListener implements View.OnClickListener{
    final VideoCallFragment controller;
    CameraSwitchClickListener(VideoCallFragment controller) {
        this.controller=controller;
    }

    @Override
    public void onClick(View view) {
        controller.onCameraSwitchClick(view);
    }
}
