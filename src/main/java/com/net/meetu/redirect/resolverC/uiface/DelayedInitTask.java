/*
 * Starts RecommendFragment2's carousel load: it sets requestType to seCarousel, writes 聊场 into the
 * first search parameter, builds a TeamRequest that reports to uiHandler, and runs its task on a
 * new loadThread.
 */
package com.net.meetu.redirect.resolverC.uiface;

import app.adapter.TeamRequest;

class DelayedInitTask implements Runnable {
    final RecommendFragment2 owner;

    DelayedInitTask(RecommendFragment2 fragment) {
        this.owner = fragment;
    }

    @Override
    public void run() {
        this.owner.requestType = "seCarousel";
        String[] strArr = this.owner.searchParams;
        strArr[0] = "聊场";
        this.owner.requestTask= new TeamRequest(this.owner.requestType,
        this.owner.searchParams, this.owner.uiHandler);
        this.owner.loadThread = new Thread(this.owner.requestTask.taskRunner.get());
        this.owner.loadThread.start();
    }
}
