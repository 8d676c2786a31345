/*
 * A Runnable that PayResultHandler starts on a new thread; its run method performs no work.
 */
package com.net.meetu.redirect.resolverB.uiface;

class EmptyRunnable implements Runnable {
    EmptyRunnable(PayResultHandler handler) {
        this.owner = handler;
    }

    @Override
    public void run() {

    }

    private final PayResultHandler owner;
}
