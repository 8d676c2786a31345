/*
 * Shows a short toast with a fixed per-minute callback message in the fragment's activity; it must
 * run on a thread with a Looper, normally the UI thread.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.widget.Toast;

class MinuteCallbackRunnable2 implements Runnable {
    final VoiceCallFragment owner;
    MinuteCallbackRunnable2(VoiceCallFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        Toast toast = Toast.makeText(owner.activity, "每分钟回调", Toast.LENGTH_SHORT);
        toast.show();
    }
}
