/*
 * Runnable that calls the owning VideoCallFragment's finishCall with the boolean given at
 * construction.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

class SwitchCameraTaskNotice implements Runnable {

    final VideoCallFragment owner;
    final boolean visible;

    SwitchCameraTaskNotice(VideoCallFragment owner, boolean visible) {
        this.owner = owner;
        this.visible = visible;
    }

    @Override
    public void run() {
        owner.finishCall(visible);
    }

}
