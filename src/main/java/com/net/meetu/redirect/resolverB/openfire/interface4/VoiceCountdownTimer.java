/*
 * Animates a voice clip on the adapter while it plays: each tick posts the next frame index to the
 * adapter's handler, and finishing resets the shared state.
 */
package com.net.meetu.redirect.resolverB.openfire.interface4;

import android.os.CountDownTimer;
import android.os.Message;

class VoiceCountdownTimer extends CountDownTimer {
	final StartTimingClickListener outer;

	VoiceCountdownTimer(StartTimingClickListener owner, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		outer = owner;
	}

	@Override
	public void onFinish() {
		outer.host.playing = false;
		// On finish, the frame is reset to 3 and playing is cleared before what 5 is posted.
		outer.host.voiceFrame = 3;
		Message msg = new Message();
		msg.what = 5;
		outer.host.handler.sendMessage(msg);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Frames cycle 3→4→5→3, which keeps them clear of the 0–2 range the other countdown timer
		// uses.
		outer.host.voiceFrame++;
		if (outer.host.voiceFrame >= 6) {
			outer.host.voiceFrame = 3;
		}
		Message msg = new Message();
		msg.what = outer.host.voiceFrame;
		outer.host.handler.sendMessage(msg);
	}
}
