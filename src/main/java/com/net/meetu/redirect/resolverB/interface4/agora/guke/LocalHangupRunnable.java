/*
 * Shows a short toast reporting a local hang-up with the fragment's timer text and minute counter.
 * At a timer of 05:12, minutes were counted at 0, 1, 2, 3, 4 and 5, so it reads 05:12,6分钟.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.widget.Toast;

class LocalHangupRunnable implements Runnable {
    final VoiceCallFragment owner;
    LocalHangupRunnable(VoiceCallFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        Toast.makeText(owner.activity, "本地挂断断" + owner.timerText.getText() + ","
                + owner.seconds + "分钟", Toast.LENGTH_SHORT).show();
    }
}
