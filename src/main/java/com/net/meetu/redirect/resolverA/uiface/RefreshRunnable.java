/*
 * Runnable that only calls fragment.refreshUnreadCount(), so the refresh can be posted or delayed
 * on a handler.
 */
package com.net.meetu.redirect.resolverA.uiface;

class RefreshRunnable implements Runnable {
    final Aipeng_fragement_01198 fragment;

    RefreshRunnable(Aipeng_fragement_01198 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshUnreadCount();
    }
}
