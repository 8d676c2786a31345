/*
 * Shows a short toast of the given string resource on the calling page's activity;
 * CheckRoomInfoCallback posts it with runOnUiThread because it runs on an OkHttp thread.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.widget.Toast;

/**
 * Shows the room check's outcome; posted to the UI thread from the OkHttp callback.
 */
class RoomToastRunnable implements Runnable {
    final CallingFragment2 owner;
    final int textId;

    RoomToastRunnable(CallingFragment2 owner, int textId) {
        this.owner = owner;
        this.textId = textId;
    }

    @Override
    public void run() {
        Toast.makeText(owner.activity, textId, Toast.LENGTH_SHORT).show();
    }
}
