/*
 * Background loop that steps Seek_tease_01196A's position through the indexes of its users list
 * every 200 ms, sending a what == 100 message to its handler after each step.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.os.Message;

import com.net.meetu.classroot.interface4.LogDetect;

class GiftPositionTicker implements Runnable {
final ChargeResultRunnable chargeResult;
GiftPositionTicker(ChargeResultRunnable chargeResult){
this.chargeResult = chargeResult;
}

public void run(){
// Both bounds are read again on every pass; the loop stops when i reaches users.size() or finished
// is set. For example, 3 users give positions 0, 1 and 2, about 200 ms apart.
for(int i = 0;!(i >= chargeResult.greetingPost.seekTease.users.size()) && !(chargeResult.greetingPost.seekTease.finished);i++){
try
{
Thread.sleep(200L);
} catch(InterruptedException localInterruptedException){
localInterruptedException.printStackTrace();
}
chargeResult.greetingPost.seekTease.position = i;
LogDetect.log(LogDetect.DataType.specialType, "position:::::::::::111 ", chargeResult.greetingPost.seekTease.position);
Message msg2 = chargeResult.greetingPost.seekTease.handler.obtainMessage();
msg2.what = 100;
chargeResult.greetingPost.seekTease.handler.sendMessage(msg2);
LogDetect.log(LogDetect.DataType.specialType, "position::::::::::: ", chargeResult.greetingPost.seekTease.position);
}

}
}
