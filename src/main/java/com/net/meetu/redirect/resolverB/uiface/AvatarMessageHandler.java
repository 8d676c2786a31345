/*
 * Takes a message on the handler's thread and, when its what code is 101, stores msg.obj as the
 * activity's imagePath and sends that image to the chat.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.os.Handler;
import android.os.Message;

import com.net.meetu.classroot.util.Util;

class AvatarMessageHandler extends Handler {
    final ChatActivity_service activity;

    AvatarMessageHandler(ChatActivity_service activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if ((msg.what == 101)) {
            activity.imagePath = (String) msg.obj;
            // msg.obj must be a relative path String; it is joined to Util.url and the fixed
            // /img/sximg/ segment to form the full image URL.
            activity.messageSender.sendImage(Util.url + "/img/sximg/" + activity.imagePath,
                    activity.chargeText);
        }
    }
}
