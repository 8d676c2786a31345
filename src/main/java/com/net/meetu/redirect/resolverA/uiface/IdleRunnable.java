/*
 * Holds a WantGiftReceiver reference, but its run method does no work, so posting it has no
 * visible effect.
 */
package com.net.meetu.redirect.resolverA.uiface;

class IdleRunnable implements Runnable {
    final Aipeng_fragement_01198.WantGiftReceiver receiver;

    IdleRunnable(Aipeng_fragement_01198.WantGiftReceiver wantGiftReceiver) {
        this.receiver = wantGiftReceiver;
    }

    @Override
    public void run() {
        // Intentionally does nothing.
    }
}
