/*
 * Starts a carousel request for RecommendFragment: it sets the request type and first parameter,
 * builds a TeamRequest with uiHandler and runs its task on a new thread.
 */
package com.net.meetu.redirect.resolverC.uiface;

import app.adapter.TeamRequest;

class CarouselLoader implements Runnable {
    final RecommendFragment owner;

     CarouselLoader(RecommendFragment associatedInstance) {
        owner = associatedInstance;
    }

    @Override
    public void run() {
        owner.requestType = "seCarousel";
        owner.paramsOne[0] = "聊场";
        owner.loadTask = new TeamRequest(owner.requestType, owner.paramsOne, owner.uiHandler);
        owner.loadThread = new Thread(owner.loadTask.taskRunner.get());
        owner.loadThread.start();
    }
}
