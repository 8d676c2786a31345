/*
 * Main-thread message handler holding a Recharge_love_bean_01198 reference; it reacts only to
 * messages whose code is 1.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.os.Handler;
import android.os.Message;

class RechargeLoveBeanHandler extends Handler {
    final Recharge_love_bean_01198 activity;

    RechargeLoveBeanHandler(Recharge_love_bean_01198 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {

        }
    }
}
