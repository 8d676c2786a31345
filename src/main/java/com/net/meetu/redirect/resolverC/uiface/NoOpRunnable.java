package com.net.meetu.redirect.resolverC.uiface;

/**
 * Runnable whose run does nothing; it only holds its MessageHandler.
 */
class NoOpRunnable implements Runnable {
    final MessageHandler owner;


    NoOpRunnable(MessageHandler owner) {
        this.owner = owner;
    }


    @Override
    public void run() {
    }
}
