/*
 * Receives the result of a video play request started by MediaOpenRunnable. An error becomes a
 * toast, posted to the chat activity through runOnUiThread, which runs it at once when the caller
 * is already on the UI thread.
 */
package com.net.meetu.redirect.resolverB.uiface;

import app.vod.PlayUrlThread;
import app.vod.VideoPlayInfo;

class ResultCallback implements PlayUrlThread.PlayUrlCallback {
    final MediaOpenRunnable outer;

    ResultCallback(MediaOpenRunnable mediaOpenRunnable) {
        this.outer = mediaOpenRunnable;
    }

    @Override
    public void onSuccess(VideoPlayInfo videoPlayInfo) {
    }

    @Override
    public void onError(int i, final String str) {
        this.outer.outer.outer.owner.runOnUiThread(new PlayFailedToastRunnable(this, str));
    }
}
