/*
 * Runnable that calls refresh on the given MeiyanSet_guke each time it runs, so a refresh can be
 * posted or scheduled.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

class RefreshRunnable implements Runnable{
    final MeiyanSet_guke set;

    RefreshRunnable( MeiyanSet_guke set) {
        this.set=set;
    }

    @Override
    public void run() {
        set.refresh();
    }
}
