/*
 * Handler bound to VipCenterFragment on the looper of the thread that creates it; message 1 and
 * every other code return without any action.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;

class VipCenterHandler extends Handler {
    final VipCenterFragment vipFragment;

    VipCenterHandler(VipCenterFragment vipCenterFragment) {
        super();
        this.vipFragment = vipCenterFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                return;
            default:
                return;
        }
    }
}
