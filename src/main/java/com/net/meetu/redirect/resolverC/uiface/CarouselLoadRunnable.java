/*
 * Runnable that starts loading carousel data for a NearbyFragment: it sets the owner's action to
 * seCarousel with 聊场 as the first request parameter and builds a TeamRequest that reports to the
 * owner's handler. It runs that request on a new thread kept in loadThread and shows a loading
 * dialog.
 */
package com.net.meetu.redirect.resolverC.uiface;

import app.adapter.TeamRequest;

import com.net.meetu.classroot.util.Util;

/**
 * 聊场首页加载轮播图的异步任务类
 */
class CarouselLoadRunnable implements Runnable {
    private final NearbyFragment carouselOwner;

    CarouselLoadRunnable(NearbyFragment carouselOwner) {
        this.carouselOwner = carouselOwner;
    }

    @Override
    public void run() {
        carouselOwner.actionType = "seCarousel";
        // requestParams must already have at least one slot, since only index 0 is written here.
        carouselOwner.requestParams[0] = "聊场";
        carouselOwner.request = new TeamRequest(carouselOwner.actionType, carouselOwner
                .requestParams, carouselOwner.handler);
        Runnable myRunnable = carouselOwner.request.taskRunner.get();
        carouselOwner.loadThread = new Thread(myRunnable);
        carouselOwner.loadThread.start();
        Util.getInstance().ShowLoadingDialog(carouselOwner.context);
    }
}
