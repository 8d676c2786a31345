/*
 * Runnable that ends the owning VoiceCallFragment's call by calling its exitCall method when run.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

class CallbackRunnable implements Runnable {
    final VoiceCallFragment owner;
    CallbackRunnable(VoiceCallFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        owner.exitCall();
    }
}
