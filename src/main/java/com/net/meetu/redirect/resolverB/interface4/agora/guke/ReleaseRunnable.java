/*
 * Runnable that starts the owning VoiceCallFragment's call timer through startCallTimer when run.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

class ReleaseRunnable implements Runnable {
    final VoiceCallFragment owner;
    ReleaseRunnable(VoiceCallFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        owner.startCallTimer();
    }
}
