/*
 * Closes the wallet page's price popup when tapped, without storing any value.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class PopupCloseClickListener3 implements View.OnClickListener {
    final WalletPage owner;

    PopupCloseClickListener3(WalletPage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.pricePopup.dismiss();
    }
}
