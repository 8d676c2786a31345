/*
 * Receives image-loader callbacks for a sender's avatar and posts the chat notification either
 * way: with the loaded bitmap on success, or with the app logo on failure. Start and cancel do
 * nothing, so a cancelled load posts no notification. The context, text, name and type are
 * captured at construction and passed on unchanged.
 */
package com.net.meetu.net.push.fcm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.meyou.pro.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class NotificationImageListener implements ImageLoadingListener {
    final Context context;
    final String content;
    final String userName;
    final int type;

    NotificationImageListener(Context context, String content, String userName, int type) {
        this.context = context;
        this.content = content;
        this.userName = userName;
        this.type = type;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Falls back to the app logo so the message is still announced.
        PushNotifier.showChatNotification(context, content, userName,
                BitmapFactory.decodeResource(context.getResources(), R.mipmap.quyan_logo), type);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        PushNotifier.showChatNotification(context, content, userName, loadedImage, type);
    }
}
