/*
 * Exit button handler. finishCall(false) stops sound, cancels the countdown and closes the
 * activity before hangUpCall reports the hang-up, the same steps a second back press takes.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.view.View;

class ExitClickListener implements View.OnClickListener {

    final CallingFragment fragment;

    ExitClickListener(CallingFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        if (fragment.callInfo.getCode() == 1) {
        } else if (fragment.callInfo.getCode() == 2) {
        }
        fragment.finishCall(false);
        fragment.hangUpCall();
    }
}
