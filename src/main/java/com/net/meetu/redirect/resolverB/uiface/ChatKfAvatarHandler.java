/*
 * Handles message 101 by storing the image name from msg.obj on the chat activity and sending its
 * full URL with the activity's photo charge.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.os.Handler;
import android.os.Message;

import com.net.meetu.classroot.util.Util;

class ChatKfAvatarHandler extends Handler {
    final ChatActivity_KF activity;

    ChatKfAvatarHandler(ChatActivity_KF activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == ((101))) {
            activity.headImage = (String) msg.obj;
            // The name "a.jpg" gives Util.url + "/img/sximg/a.jpg".
            String imageUrl = Util.url + "/img/sximg/" + activity.headImage;
            activity.messageSender.sendImage(imageUrl, activity.photoCharge);
        }
    }
}
