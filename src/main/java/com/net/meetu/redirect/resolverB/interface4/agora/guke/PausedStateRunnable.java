/*
 * Runnable holding the muted flag captured when it was built. When run, it hands that flag to
 * VideoCallFragment.setRemoteMuteVisible.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

/**
 * The anchor turned its video off (true) or on (false): shows or hides the notice over its view.
 */
class PausedStateRunnable implements Runnable {
    final VideoCallFragment owner;
    final boolean paused;

    PausedStateRunnable(VideoCallFragment owner, boolean paused) {
        this.owner = owner;
        this.paused = paused;
    }

    @Override
    public void run() {
        owner.setRemoteMuteVisible(paused);
    }
}
