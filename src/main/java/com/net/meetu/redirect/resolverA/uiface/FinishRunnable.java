/*
 * Finishes the activity held by the given GrabChatReceiver when run, wrapping that call as a
 * Runnable.
 */
package com.net.meetu.redirect.resolverA.uiface;

class FinishRunnable implements Runnable {
    final Seek_tease_01196A.GrabChatReceiver owner;

    FinishRunnable(Seek_tease_01196A.GrabChatReceiver grabChatReceiver) {
        this.owner = grabChatReceiver;
    }

    @Override
    public void run() {
        owner.activity.finish();
    }
}
