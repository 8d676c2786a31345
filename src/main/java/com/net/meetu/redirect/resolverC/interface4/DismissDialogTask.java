/*
 * Runs once the say-hi dialog delay ends. It posts message 2001 with the row position to the
 * NearbyPeopleAdapter handler, then dismisses the dialog it was given.
 */
package com.net.meetu.redirect.resolverC.interface4;

import com.net.meetu.redirect.resolverA.core.AnimDialog;

// Task para dismiss dialog após delay: envia mensagem handler
class DismissDialogTask implements Runnable {
    private final SayHiListener holder;
    private final AnimDialog dialog;

    DismissDialogTask(SayHiListener holder, AnimDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        holder.adapter.handler.sendMessage(holder.adapter.handler.obtainMessage(2001, holder.position));
        dialog.dismiss();
    }
}
