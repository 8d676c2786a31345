/*
 * Main-thread message handler for the profile editing screen. Message 1 starts the loader thread
 * at most once. Message 101 carries a photo path that is stored in photoUrl and shown in
 * photoView.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.os.Handler;
import android.os.Message;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

class ImageHandler extends Handler {
    final renzheng_edit_ziliao_01182 owner;

    ImageHandler(renzheng_edit_ziliao_01182 activity) {
        this.owner = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                // A non-null loaderThread means one was already started, so repeat messages are
                // dropped.
                if (this.owner.loaderThread == null) {
                    this.owner.loaderThread = new Thread(new DelayedCallRunnable(this));
                    this.owner.loaderThread.start();
                    return;
                }
                return;
            case 101:
                String obj = (String) message.obj;
                LogDetect.log(LogDetect.DataType.specialType, "图片地址:", Util.url + obj);
                this.owner.photoUrl = obj.toString();
                // Any value containing "http" anywhere is used as a full URL. A bare name such as
                // "a.jpg" is prefixed with a head-picture path built from Util.serverIP on port
                // 8090.
                if (obj.contains("http")) {
                    ImageLoader.getInstance().displayImage(this.owner.photoUrl, this.owner.photoView, this.owner.displayOptions);
                    return;
                } else {
                    ImageLoader.getInstance().displayImage("http://" + Util.serverIP + ":8090/img/imgheadpic/" + this.owner.photoUrl, this.owner.photoView, this.owner.displayOptions);
                    return;
                }
            default:
                return;
        }
    }
}
