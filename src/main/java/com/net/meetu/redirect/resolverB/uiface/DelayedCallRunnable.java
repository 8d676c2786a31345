/*
 * Runnable that, when run, calls loadProvinces on the owner reached through the given
 * ImageHandler's owner field.
 */
package com.net.meetu.redirect.resolverB.uiface;

class DelayedCallRunnable implements Runnable {
    final ImageHandler owner;

    DelayedCallRunnable(ImageHandler imageHandler) {
        this.owner=imageHandler;
    }

    @Override
    public void run() {
        owner.owner.loadProvinces();
    }
}
