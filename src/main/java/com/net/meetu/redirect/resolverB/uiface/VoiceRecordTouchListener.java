/*
 * Implements hold-to-record on the chat's record button. A press starts recording, the
 * chronometer, the recording panel and a 20-second timeout task posted on the chat's handler. A
 * release does one of three things: it discards a take under one second, cancels after an upward
 * swipe, or, if still recording, sends the voice or shows the VIP popup. The three stop paths each
 * clear isRecording and remove the timeout task.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;

class VoiceRecordTouchListener implements android.view.View.OnTouchListener {
	final ChatActivity_KF chat;

	VoiceRecordTouchListener(ChatActivity_KF chat) {
		this.chat = chat;
	}

	public boolean onTouch(View view, MotionEvent event) {
		int i = event.getAction();
		if (i == MotionEvent.ACTION_DOWN) {
			chat.touchDownY = event.getY();
			chat.recordButton.setBackgroundDrawable(chat.getResources().getDrawable(R.drawable.huiseyuanjiao_01201));
			chat.recordButton.setText(R.string.releasetoend);
			chat.isRecording = true;
			// The task runs after 20000 ms unless a release path removes it first.
			chat.handler.postDelayed(chat.recordTimeoutTask, 20000L);
			chat.recordingPanel.setVisibility(View.VISIBLE);
			chat.recordChronometer.setBase(SystemClock.elapsedRealtime());
			chat.recordChronometer.start();
			chat.recordHint.setText(R.string.rleasetosend);
			chat.recordHint.setBackgroundColor(Color.parseColor("#00000000"));
			chat.chatSession.startRecord();
		} else {
			if (i == MotionEvent.ACTION_UP) {
				// The chronometer text is MM:SS, so field 1 is whole seconds; "00:00" parses to 0
				// and counts as too short.
				if (Integer.parseInt(chat.recordChronometer.getText().toString().split(":")[1]) < 1) {
					chat.isRecording = false;
					chat.handler.removeCallbacks(chat.recordTimeoutTask);
					chat.recordingPanel.setVisibility(View.GONE);
					chat.recordChronometer.stop();
					chat.chatSession.stopRecord();
					chat.recordButton.setBackgroundDrawable(chat.getResources().getDrawable(R.drawable.baiseyuanjiao_01201));
					chat.recordButton.setText(R.string.presscall_tips);
					Toast.makeText(chat, R.string.recordtimetooshort, Toast.LENGTH_SHORT).show();
				} else {
					chat.touchUpY = event.getY();
					chat.recordButton.setText(R.string.presscall_tips);
					chat.recordButton.setBackgroundDrawable(chat.getResources().getDrawable(R.drawable.baiseyuanjiao_01201));
					// Swiping up more than 50px cancels the recording
					if (chat.touchDownY - chat.touchUpY > 50F) {
						// A cancel stops the recording without sending it.
						chat.recordHint.setText(R.string.rleasetosend);
						chat.recordHint.setBackgroundColor(Color.parseColor("#e0EA3636"));
						chat.isRecording = false;
						chat.handler.removeCallbacks(chat.recordTimeoutTask);
						chat.recordingPanel.setVisibility(View.GONE);
						chat.recordChronometer.stop();
						chat.chatSession.stopRecord();
					} else if (chat.isRecording) {
						chat.isRecording = false;
						chat.handler.removeCallbacks(chat.recordTimeoutTask);
						chat.recordingPanel.setVisibility(View.GONE);
						chat.recordChronometer.stop();
						chat.messageType = 1;
						// The same VIP gate as the focus listener: a non-VIP user writing to an id
						// for which IsKeFuUid is false gets the popup instead of a send.
						if ("0".equals(Util.vip) && !Util.getInstance().IsKeFuUid(chat.otherId)) {
							chat.showPopupspWindow_vip(chat.parentLayout);
						} else {
							chat.sendVoice();
						}
					}
				}
			}
		}
		// Returning true consumes every event; actions other than down and up change nothing.
		return true;
	}
}
