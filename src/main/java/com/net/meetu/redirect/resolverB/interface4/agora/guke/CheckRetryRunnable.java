/*
 * Branches on the fragment's callState: a positive value goes straight to onAcceptRequested, while
 * zero or less posts the VIP dialog to the UI thread.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

class CheckRetryRunnable implements Runnable {
    final CallingFragment2 owner;

    CheckRetryRunnable(CallingFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.callState > 0) {
            owner.onAcceptRequested();
        } else {
            owner.activity.runOnUiThread(new ShowVipDialogRunnable(this));
        }
    }
}
