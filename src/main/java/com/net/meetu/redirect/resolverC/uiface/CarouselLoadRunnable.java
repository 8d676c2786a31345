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
        // Overwrites the owner's shared action, args[0], request and thread, so args needs at
        // least one slot.
        carouselOwner.action = "seCarousel";
        carouselOwner.args[0] = "聊场";
        carouselOwner.request = new TeamRequest(carouselOwner.action, carouselOwner
                .args, carouselOwner.handler);
        Runnable myRunnable = carouselOwner.request.taskRunner.get();
        carouselOwner.thread = new Thread(myRunnable);
        carouselOwner.thread.start();
        // The loading dialog is shown after the request thread has started.
        Util.getInstance().ShowLoadingDialog(carouselOwner.context);
    }
}
