/*
 * Forwards clicks on the beauty control to VideoCallFragment.onBeautyClick, passing the clicked
 * view along unchanged.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.view.View;

class BeautyClickListener implements View.OnClickListener{
    final VideoCallFragment controller;
    BeautyClickListener(VideoCallFragment controller) {
        this.controller=controller;
    }

    @Override
    public void onClick(View view) {
        controller.onBeautyClick(view);
    }
}
