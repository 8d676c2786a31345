/*
 * onFinished touches no views itself; it posts PeerHangupRunnable to chatshow's UI thread, and
 * that runnable shows the hangup toast and closes the screen.
 */
package com.net.meetu.redirect.resolverB.uiface;

import app.player.listener.impl.CountdownTimer;

class HangupListener implements CountdownTimer.FinishListener {

    final chatshow activity;

    HangupListener(chatshow activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.runOnUiThread(new PeerHangupRunnable(this));
    }
}
