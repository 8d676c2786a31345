/*
 * Handles a play-URL lookup: success does nothing, and an error posts a PlayFailToastRunnable with
 * the message to the UI thread of the adapter's context, which must be an Activity.
 */
package com.net.meetu.redirect.resolverB.openfire.interface4;

import android.app.Activity;

import app.vod.PlayUrlThread;
import app.vod.VideoPlayInfo;

/**
 * 播放聊天里的小视频：失败时提示
 */
class VideoPlayCallback implements PlayUrlThread.PlayUrlCallback {
    final ChatMessageAdapter parent;

    VideoPlayCallback(ChatMessageAdapter parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(VideoPlayInfo info) {
    }

    @Override
    public void onError(int code, String message) {
        ((Activity) parent.context).runOnUiThread(new PlayFailToastRunnable(this, message));
    }
}
