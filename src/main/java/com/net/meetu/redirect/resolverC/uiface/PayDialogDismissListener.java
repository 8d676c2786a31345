/*
 * Closes the WalletPage price popup without changing any price.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class PayDialogDismissListener implements android.view.View.OnClickListener {
    final WalletPage owner;

    PayDialogDismissListener(WalletPage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.pricePopup.dismiss();
    }
}
