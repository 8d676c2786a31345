/*
 * Click handler for the wallet's cancel control; it dismisses quitPopup and leaves the wallet
 * activity open.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class MyWalletCancelClickListener implements View.OnClickListener {
    final my_wallet_01182 wallet;

    MyWalletCancelClickListener(my_wallet_01182 wallet) {
        this.wallet = wallet;
    }

    @Override
    public void onClick(View v) {
        wallet.quitPopup.dismiss();
    }
}
