/*
 * Sets the owning fragment's pageNumber back to 1 when run, reaching it through
 * ListMessageHandler.owner.
 */
package com.net.meetu.redirect.resolverC.uiface;

class ResetPageRunnable implements Runnable {
    final ListMessageHandler owner;

    ResetPageRunnable(ListMessageHandler listMessageHandler) {
        this.owner = listMessageHandler;
    }

    @Override
    public void run() {
        owner.owner.pageNumber = 1;
    }
}
