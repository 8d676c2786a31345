/*
 * Countdown finish callback. It calls finishCall(true), which stops sound and closes the activity
 * without cancelling the finished timer, then reports through onCallAnswered.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

import app.player.listener.impl.CountdownTimer;

class HangupCallback implements CountdownTimer.FinishListener {

    final CallingFragment fragment;

    HangupCallback(CallingFragment f) {
        fragment = f;
    }

    @Override
    public void onFinished() {
        if (fragment.callInfo.getCode() == 1) {
        } else if (fragment.callInfo.getCode() == 2) {
        }
        fragment.finishCall(true);
        fragment.onCallAnswered();
    }
}
