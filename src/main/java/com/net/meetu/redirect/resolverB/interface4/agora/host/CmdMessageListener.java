/*
 * Receives command messages routed by MessageRouter for ZhuboActivity and turns their action codes
 * into calls on the activity's streamControls, but only when the message's room id matches the
 * current room.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.util.Log;

import app.player.listener.MessageRouter;

class CmdMessageListener implements MessageRouter.MessageListener {
    final ZhuboActivity activity;

    CmdMessageListener(ZhuboActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String messageBody, String messageId, String callerId, String actionCode, String roomId) {
        Log.v("jj", "zhubo_bk-onCmdMessageListener(): " + messageBody + "," + messageId + "," + callerId + "," + actionCode);
        // Commands for another room never reach the switch below. They are handed to the UI
        // thread instead.
        if (!activity.roomConfig.getRoomId().equals(roomId)) {
            // 消息中的房间 id 与当前房间不一致，交给界面线程处理
            activity.runOnUiThread(new RoomMismatchRunnable(this, roomId));
            return;
        }

        // Codes 2 and 15 both call stop, 3 and 16 both call end, and 14 calls mute; "1" and any
        // other code do nothing.
        switch (actionCode) {
            case "1":
                break;
            case "2":
                // These calls run on the thread that delivers the message; only the room-mismatch
                // path is posted to the UI thread.
                activity.streamControls.stop();
                break;
            case "3":
                activity.streamControls.end();
                break;
            case "14":
                activity.streamControls.mute();
                break;
            case "15":
                activity.streamControls.stop();
                break;
            case "16":
                activity.streamControls.end();
                break;
        }
    }
}
