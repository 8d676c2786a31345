/*
 * Runs when the wallet's popup closes. It resets the window alpha to 1, adds the dim-behind flag
 * and calls setAttributes, so the changed attributes take effect.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class MyWalletDismissListener implements PopupWindow.OnDismissListener {
    final my_wallet_01182 wallet;

    MyWalletDismissListener(my_wallet_01182 wallet) {
        this.wallet = wallet;
    }

    @Override
    public void onDismiss() {

        WindowManager.LayoutParams lp = wallet.getWindow().getAttributes();//alpha 是透明度
        lp.alpha = 1f;
        wallet.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        wallet.getWindow().setAttributes(lp);
    }
}
