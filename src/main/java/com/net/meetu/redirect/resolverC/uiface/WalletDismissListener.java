/*
 * Restores the wallet activity's window after a popup closes. It sets alpha back to 1, adds
 * FLAG_DIM_BEHIND and writes the attributes back, since editing lp alone does not update the
 * window.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class WalletDismissListener implements PopupWindow.OnDismissListener {

    final my_wallet_01182 walletActivity;
    WalletDismissListener(my_wallet_01182 host) {
        walletActivity = host;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = walletActivity.getWindow().getAttributes();
        lp.alpha = 1f;
        walletActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        walletActivity.getWindow().setAttributes(lp);
    }
}
