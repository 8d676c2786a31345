/*
 * Reports a room mismatch found by CmdMessageListener. It shows a toast with both ids and writes
 * the same pair to LogDetect. It runs on the UI thread because the listener posts it there.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.widget.Toast;

import com.net.meetu.classroot.interface4.LogDetect;

class RoomIdMismatchRunnable implements Runnable {
    final CmdMessageListener listener;
    final String roomId;
    RoomIdMismatchRunnable(CmdMessageListener listener, String roomId) {
        this.listener = listener;
        this.roomId = roomId;
    }

    @Override
    public void run() {
        // A duration of 0 is Toast.LENGTH_SHORT. The activity's own room id comes first, so room a
        // against incoming b shows as (a,b).
        Toast toast = Toast.makeText(listener.activity, "roomid不匹配(" + listener.activity.zhuboInfo.getRoomId()
                + "," + roomId + ")", 0);
        toast.show();
        LogDetect.logByCode("01107", "********** zhuboRoomid=" + listener.activity.zhuboInfo.getRoomId()
                + ",roomid=" + roomId + " **********");
    }
}
