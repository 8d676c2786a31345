/*
 * Shows a short toast that the other side hung up, with the fragment's timer text and minute
 * counter, for example 对方挂断05:12,6分钟.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.widget.Toast;

class RemoteHangupRunnable implements Runnable {
    final VoiceCallFragment owner;
    RemoteHangupRunnable(VoiceCallFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        Toast.makeText(owner.activity, "对方挂断" + owner.timerText.getText() + ","
                + owner.seconds + "分钟", Toast.LENGTH_SHORT).show();
    }
}
