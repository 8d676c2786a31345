/*
 * Eases a PickView back to rest. Each message moves its scrollOffset two units toward zero and
 * redraws. Once the offset is within two of zero it snaps to zero, stops the timer task and
 * reports the selection.
 */
package com.net.meetu.redirect.resolverA.interface4;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {
	final PickView pickView;
	
	ScrollHandler(PickView pickView) {
		this.pickView = pickView;
	}
	
   @Override
   public void handleMessage(Message msg) {
       if (Math.abs(pickView.scrollOffset) < 2) {		// 小于2就停止滚动
           pickView.scrollOffset = 0;
           // The null check makes the cancel and notifySelected run once, even if more messages
           // arrive after the task is gone.
           if (pickView.scrollTask != null) {
               pickView.scrollTask.cancel();
               pickView.scrollTask = null;
               pickView.notifySelected();
           }
       } else {			// 向0方向每次移动2
           // offset / |offset| is the sign, ±1, so 7 becomes 5, then 3, then 1, and the next
           // message snaps to 0.
           pickView.scrollOffset -= pickView.scrollOffset / Math.abs(pickView.scrollOffset) * 2;
       }

       pickView.invalidate();	//重绘
   }
}
