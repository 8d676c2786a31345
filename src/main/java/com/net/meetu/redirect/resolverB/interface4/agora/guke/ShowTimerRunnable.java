package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.view.View;

class ShowTimerRunnable implements Runnable {
    final CallingFragment2 owner;

    ShowTimerRunnable(CallingFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The remote view is shown before joining. It touches a view, so this must run on the UI
        // thread.
        // remoteVideo exists only for a video call.
        if (owner.remoteVideo != null) owner.remoteVideo.setVisibility(View.VISIBLE);
        owner.agoraHelper.joinChannel();
    }
}
