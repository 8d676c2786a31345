/*
 * Click handler that finishes the CallingFragment2's whole host activity, with no call teardown
 * done beforehand.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final CallingFragment2 owner;

    CloseClickListener(CallingFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.finish();
    }
}
