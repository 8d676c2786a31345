/*
 * Shows "播放视频失败" (video playback failed) followed by the error text, using the chat activity
 * reached through the callback chain as the toast's context.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.widget.Toast;

class PlayFailedToastRunnable implements Runnable {
    final ResultCallback outer;
    final String message;

    PlayFailedToastRunnable(ResultCallback resultCallback, String str) {
        this.outer = resultCallback;
        this.message = str;
    }

    @Override
    public void run() {
        Toast.makeText(this.outer.outer.outer.outer.owner, "播放视频失败: " + this.message, Toast.LENGTH_SHORT).show();
    }
}
