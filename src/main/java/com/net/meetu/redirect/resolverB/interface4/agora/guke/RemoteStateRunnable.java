/*
 * Runnable that calls VideoCallFragment.finishCall when run. It holds only the fragment.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

/**
 * The anchor left the channel: the call ends as a remote hang-up.
 */
class RemoteStateRunnable implements Runnable {
    final VideoCallFragment owner;

    RemoteStateRunnable(VideoCallFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.finishCall();
    }
}
