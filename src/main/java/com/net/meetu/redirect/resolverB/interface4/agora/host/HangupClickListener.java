/*
 * End-call button of the video page: finishCall with false reports the hang-up as the anchor's own
 * and then closes the activity.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.view.View;

/**
 * 挂断 on the video page.
 */
class HangupClickListener implements View.OnClickListener {
    final VideoCallFragment owner;

    HangupClickListener(VideoCallFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finishCall(false);
    }
}
