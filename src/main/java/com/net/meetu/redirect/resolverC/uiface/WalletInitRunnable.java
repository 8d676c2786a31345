/*
 * Runnable that calls PayUtil.PayInit with the held my_wallet_01182, on whichever thread runs it.
 */
package com.net.meetu.redirect.resolverC.uiface;

import com.net.meetu.classroot.util.PayUtil;

class WalletInitRunnable implements Runnable {
    final my_wallet_01182 wallet;
    WalletInitRunnable(my_wallet_01182 wallet) {
        this.wallet = wallet;
    }
    @Override
    public void run() {
        PayUtil.PayInit(wallet);
    }
}
