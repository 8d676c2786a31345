/*
 * Runnable that PayResultHandler starts on a new thread after a non-empty order reply.
 */
package com.net.meetu.redirect.resolverC.uiface;

class PayOrderRunnable implements Runnable {
    final PayResultHandler owner;

    PayOrderRunnable(PayResultHandler payResultHandler) {
        this.owner = payResultHandler;
    }

    @Override
    public void run() {
    }
}
