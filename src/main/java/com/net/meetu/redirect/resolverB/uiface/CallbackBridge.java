/*
 * Relays a play-URL lookup result to the UI: success does nothing, while an error message is shown
 * by posting a ToastRunnable to the owning activity's UI thread.
 */
package com.net.meetu.redirect.resolverB.uiface;

import app.vod.PlayUrlThread;
import app.vod.VideoPlayInfo;

class CallbackBridge implements PlayUrlThread.PlayUrlCallback {

    final MessageClickRunnable owner;

    CallbackBridge(MessageClickRunnable messageClickRunnable) {
        this.owner = messageClickRunnable;
    }

    @Override
    public void onSuccess(VideoPlayInfo videoPlayInfo) {

    }

    @Override
    public void onError(int code, String message) {
        this.owner.callback.listener.activity.runOnUiThread(new ToastRunnable(this, message));
    }
}
