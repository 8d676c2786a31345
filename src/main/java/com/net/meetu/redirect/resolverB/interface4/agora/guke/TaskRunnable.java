/*
 * Runnable that joins the call channel through the fragment's agoraHelper, with no view changes.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

class TaskRunnable implements Runnable {
    final CallingFragment2 owner;

    TaskRunnable(CallingFragment2 owner) {
        this.owner = owner;
    }

    public void run() {
        owner.agoraHelper.joinChannel();
    }
}
