/*
 * Shows a short fixed toast on the fragment's host activity; it reads no call state and changes
 * nothing.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.widget.Toast;

class MinuteCallbackRunnable implements Runnable {
    final VideoCallFragment owner;

    MinuteCallbackRunnable(VideoCallFragment owner) {
        this.owner = owner;
    }

    public void run() {
        Toast toast = Toast.makeText(owner.hostActivity, "每分钟回调", Toast.LENGTH_SHORT);
        toast.show();
    }
}
