/*
 * Click handler that only dismisses the VideoCallFragment's gift popup; it sends no request and
 * leaves call state untouched.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final VideoCallFragment owner;

    DismissClickListener(VideoCallFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.giftPopup.dismiss();
    }
}
