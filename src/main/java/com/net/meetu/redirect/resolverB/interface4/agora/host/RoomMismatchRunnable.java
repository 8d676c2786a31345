/*
 * Shows a short toast on the listener's activity and logs that activity's room id next to the
 * given roomId so the two can be compared.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.widget.Toast;

import com.net.meetu.classroot.interface4.LogDetect;

class RoomMismatchRunnable implements Runnable {
    final CmdMessageListener host;
    final String roomId;

    RoomMismatchRunnable(CmdMessageListener host, String roomId){
        this.host = host;
        this.roomId = roomId;
    }

    @Override
    public void run(){
        Toast.makeText(host.activity, "roomid不匹配", Toast.LENGTH_SHORT).show();
        LogDetect.log("01107", "********** gukeRoomid=" + host.activity.roomConfig.getRoomId() + ",roomid=" + roomId + " **********");
    }
}
