/*
 * Animates a voice clip on the adapter while it plays: each tick posts the next frame index to the
 * adapter's handler, and finishing resets the shared state.
 */
package com.net.meetu.redirect.resolverB.openfire.interface4;

import android.os.CountDownTimer;
import android.os.Message;

class CycleCountdownTimer extends CountDownTimer {
	final TimingClickListener outer;

	CycleCountdownTimer(TimingClickListener owner, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		outer = owner;
	}

	@Override
	public void onFinish() {
		// On finish, the frame returns to 0 and playing is cleared before what 2 is posted.
		outer.host.cycleFrame = 0;
		outer.host.playing = false;
		Message msg = new Message();
		msg.what = 2;
		outer.host.handler.sendMessage(msg);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Frames cycle 0→1→2→0, and each index is sent as the message's what.
		outer.host.cycleFrame++;
		if (outer.host.cycleFrame >= 3) {
			outer.host.cycleFrame = 0;
		}
		Message msg = new Message();
		msg.what = outer.host.cycleFrame;
		outer.host.handler.sendMessage(msg);
	}
}
