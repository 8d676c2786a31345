package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

/**
 * Closes WalletPage's pricePopup, which must already exist.
 */
class PopupCloseClickListener implements View.OnClickListener {
    final WalletPage f;
    PopupCloseClickListener(WalletPage fragment) { this.f = fragment; }
    @Override
    public void onClick(View v) {
            f.pricePopup.dismiss();
}

}
