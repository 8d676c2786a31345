/*
 * Forwards clicks on the hang-up control to VideoCallFragment.onHangupClick, passing the clicked
 * view along unchanged.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.view.View;

class HangupClickListener implements View.OnClickListener{
    final VideoCallFragment activity;
    HangupClickListener(VideoCallFragment activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        activity.onHangupClick(view);
    }
}
