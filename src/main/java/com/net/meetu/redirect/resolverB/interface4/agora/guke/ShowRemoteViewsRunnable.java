/*
 * Runnable that calls hide on CallingFragment2's agoraHelper, with no checks of its own.
 * agoraHelper must be set by the time it runs.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

/**
 * The peer's video has come: the in-call page takes over (PreviewController.hide).
 */
class ShowRemoteViewsRunnable implements Runnable {
    final CallingFragment2 owner;

    ShowRemoteViewsRunnable(CallingFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.agoraHelper.hide();
    }
}
