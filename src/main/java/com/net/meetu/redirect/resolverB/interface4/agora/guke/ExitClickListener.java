/*
 * Exit button for the calling screen: ends the call with finishCall(false), calls notifyCallStart,
 * and only after both finishes the host activity.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final CallingFragment2 owner;

    ExitClickListener(CallingFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finishCall(false);
        owner.notifyCallStart();
        owner.activity.finish();
    }
}
