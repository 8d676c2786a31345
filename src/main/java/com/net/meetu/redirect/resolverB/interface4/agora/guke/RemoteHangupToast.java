/*
 * Shows a short toast for a hang-up by the other party, with the timer view's current text and the
 * callDuration minute count.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.widget.Toast;

class RemoteHangupToast implements Runnable {
    final VideoCallFragment owner;

    RemoteHangupToast(VideoCallFragment owner) {
        this.owner = owner;
    }

    public void run() {
        Toast toast = Toast.makeText(owner.hostActivity, "对方挂断" + owner.timerView.getText() + "," + owner.callDuration + "分钟", Toast.LENGTH_SHORT);
        toast.show();
    }
}
