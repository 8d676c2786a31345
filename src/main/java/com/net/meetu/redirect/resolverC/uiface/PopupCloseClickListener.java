/*
 * Closes whichever popup its owner holds: built from a PaySelectActivity it dismisses that
 * activity's popup, and built from a WalletPage it dismisses pricePopup. Each constructor sets the
 * other owner to null, and onClick checks the WalletPage one first.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class PopupCloseClickListener implements View.OnClickListener {
    final PaySelectActivity activity;
    /**
     * Closes WalletPage's pricePopup, which must already exist, when built for a WalletPage.
     */
    final WalletPage f;

    PopupCloseClickListener(PaySelectActivity paySelectActivity) {
        this.activity = paySelectActivity;
        this.f = null;
    }

    PopupCloseClickListener(WalletPage fragment) {
        this.activity = null;
        this.f = fragment;
    }

    @Override
    public void onClick(View v) {
        if (f != null) {
            f.pricePopup.dismiss();
            return;
        }
        this.activity.popup.dismiss();
    }
}
