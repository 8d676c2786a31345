/*
 * Hang-up button of the calling page; it only opens the refuse popup through showRefuseTips, so
 * nothing is sent until a choice is made there.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.view.View;

/**
 * 挂断: asks first, in the refuse / answer popup.
 */
class ExitHangupClickListener implements View.OnClickListener {
    final CallingFragment2 owner;

    ExitHangupClickListener(CallingFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showRefuseTips(v);
    }
}
