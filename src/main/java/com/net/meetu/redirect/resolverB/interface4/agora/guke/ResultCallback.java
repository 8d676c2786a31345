/*
 * Handles the end of CallingFragment2's countdown: it calls SoundPlayer.stopAll, cancels the
 * countdown, shows the timeout state through CallTimeoutTask on the UI thread, and then tells the
 * host that the call is cancelled.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import app.player.listener.impl.CountdownTimer;
import app.player.listener.impl.SoundPlayer;

class ResultCallback implements CountdownTimer.FinishListener{

    final CallingFragment2 host;
    ResultCallback(CallingFragment2 callingFragment2) {
        host = callingFragment2;
    }

    @Override
    public void onFinished() {
        if(host.callback.getCode()!=1){
            host.callback.getCode();
        }
        SoundPlayer.stopAll();
        host.countdownTimer.cancel();


        host.activity.runOnUiThread(new CallTimeoutTask(this));
        host.notifyCallCancel();

    }
}
