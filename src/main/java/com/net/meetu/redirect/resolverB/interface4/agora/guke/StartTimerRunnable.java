/*
 * Runnable wrapper so the fragment's startTimer call can be posted to a thread or handler.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

class StartTimerRunnable implements Runnable {
    final VideoCallFragment owner;

    StartTimerRunnable(VideoCallFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.startTimer();
    }
}
