/*
 * Shows a short toast for a hang-up on this side, combining the timer view's current text with the
 * fragment's callDuration minute count.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.widget.Toast;

class LocalHangupToast implements Runnable {
    final VideoCallFragment owner;

    LocalHangupToast(VideoCallFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Toast toast = Toast.makeText(owner.hostActivity, "本地挂断" + owner.timerView.getText() + "," + owner.callDuration + "分钟", Toast.LENGTH_SHORT);
        toast.show();
    }
}
