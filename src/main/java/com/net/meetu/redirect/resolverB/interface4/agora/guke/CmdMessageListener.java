/*
 * Routes command messages from a MessageRouter to the activity's pageFragment. A message whose
 * roomId differs from the activity's zhuboInfo room is dropped after a mismatch toast on the UI
 * thread. Otherwise the command string picks stop, end or mute.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.util.Log;

import app.player.listener.MessageRouter;

class CmdMessageListener implements MessageRouter.MessageListener {
    final GukeActivity activity;
    CmdMessageListener(GukeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String fromUser, String toUser, String payload, String command, String roomId) {
        Log.v("jj", "zhubo_bk-onCmdMessageListener(): " + fromUser + "," + toUser + "," + payload + "," + command);

        // The toast is posted through runOnUiThread, so it reaches the main thread whatever thread
        // delivers the message. A null roomId also counts as a mismatch.
        if (!this.activity.zhuboInfo.getRoomId().equals(roomId)) {
            this.activity.runOnUiThread(new RoomIdMismatchRunnable(this, roomId));
            return;
        }
        int action = -1;
        // Matches the string by hash first and then by equals, for example "12".hashCode() is
        // 49*31+50 = 1569. A null command throws here.
        switch (command.hashCode()) {
            case 1568:
                if (command.equals("11")) {
                    action = 0;
                }
                break;
            case 1569:
                if (command.equals("12")) {
                    action = 1;
                }
                break;
            case 1570:
                if (command.equals("13")) {
                    action = 2;
                }
                break;
            case 52:
                if (command.equals("4")) {
                    action = 3;
                }
                break;
            case 53:
                if (command.equals("5")) {
                    action = 4;
                }
                break;
            case 54:
                if (command.equals("6")) {
                    action = 5;
                }
        }
        // "11", "12" and "5" call stop; "13" and "6" call end; "4" calls mute. Any other command
        // leaves action at -1 and does nothing.
        switch (action) {
            case 0:
            case 1:
                this.activity.pageFragment.stop();
                break;
            case 2:
                this.activity.pageFragment.end();
                break;
            case 3:
                this.activity.pageFragment.mute();
                break;
            case 4:
                this.activity.pageFragment.stop();
                break;
            case 5:
                this.activity.pageFragment.end();
        }
    }
}
