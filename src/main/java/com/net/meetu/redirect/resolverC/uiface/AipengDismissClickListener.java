/*
 * Click handler that closes the owning screen's myWindow popup; it shares that popup with the
 * owner and keeps no other state.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class AipengDismissClickListener implements View.OnClickListener {
    final Aipeng_lianxikefu_01215 owner;

    AipengDismissClickListener(Aipeng_lianxikefu_01215 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.myWindow.dismiss();
    }
}
