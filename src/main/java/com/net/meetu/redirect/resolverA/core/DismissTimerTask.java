/*
 * Timer task for SuccessDialog that cancels the dialog's own timer when run, so the repeating
 * schedule stops.
 */
package com.net.meetu.redirect.resolverA.core;

import java.util.TimerTask;

class DismissTimerTask extends TimerTask {
    final SuccessDialog owner;

    DismissTimerTask(SuccessDialog successDialog) {
        this.owner = successDialog;
    }

    @Override
    public void run() {
        owner.timer.cancel();
    }
}
