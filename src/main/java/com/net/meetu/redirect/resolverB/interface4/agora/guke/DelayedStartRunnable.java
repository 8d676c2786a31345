/*
 * Runs once on VideoCallFragment. When Util.vip is anything but "1", null included, it calls
 * switchListener.attachView with rootView and 5.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import com.net.meetu.classroot.util.Util;

/**
 * As VipCheckRunnable2 for the video page: anyone but a VIP is sent to the VIP page.
 */
class DelayedStartRunnable implements Runnable {
    final VideoCallFragment owner;

    DelayedStartRunnable(VideoCallFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!"1".equals(Util.vip)) {
            owner.switchListener.attachView(owner.rootView, 5);
        }
    }
}
