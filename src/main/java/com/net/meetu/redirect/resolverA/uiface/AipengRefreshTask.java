package com.net.meetu.redirect.resolverA.uiface;

class AipengRefreshTask implements Runnable {
    final AipengLoadTask host;

    AipengRefreshTask(AipengLoadTask aipengLoadTask) {
        this.host = aipengLoadTask;
    }

    @Override
    public void run() {
        this.host.fragment.sendNotify(this.host.fragment.chatFreeText);
    }
}
