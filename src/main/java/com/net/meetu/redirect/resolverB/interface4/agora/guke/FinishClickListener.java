/*
 * Click handler that finishes the CallingFragment2's host activity directly, without calling
 * finishCall or notifyCallStart first.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final CallingFragment2 owner;

    FinishClickListener(CallingFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.finish();
    }
}
