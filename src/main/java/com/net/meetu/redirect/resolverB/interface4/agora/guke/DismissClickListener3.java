/*
 * Click handler that closes the gift popup held by the owning VoiceCallFragment each time the
 * attached view is tapped.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.view.View;

class DismissClickListener3 implements View.OnClickListener {

    final VoiceCallFragment owner;

    DismissClickListener3(VoiceCallFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.giftPopup.dismiss();
    }
}
