/*
 * Reaches the CallingFragment2 through the CheckRetryRunnable that created it and shows that
 * fragment's VIP dialog.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

class ShowVipDialogRunnable implements Runnable {
    final CheckRetryRunnable owner;

    ShowVipDialogRunnable(CheckRetryRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.showVipDialog();
    }
}
