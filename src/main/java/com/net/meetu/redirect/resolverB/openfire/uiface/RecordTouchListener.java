/*
 * Runs hold-to-talk on the talk button. A press starts the recorder, the call timer and a delayed
 * pendingRunnable. A release drops clips shorter than one second, cancels on an upward slide, or
 * sends the clip. unusedFlag is set on press and cleared by whichever path ends the recording.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.meyou.pro.R;
import com.net.meetu.redirect.resolverB.openfire.interface4.ChatSession2;

class RecordTouchListener implements View.OnTouchListener {
	final ChatActivity_KF activity;

	RecordTouchListener(ChatActivity_KF activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();

		if (action == MotionEvent.ACTION_DOWN) {
			// touchX stores the press's vertical position, which the release compares with touchY.
			activity.touchX = event.getY();
			// 松开 结束
			activity.talkButton.setBackgroundDrawable(activity.getResources()
					.getDrawable(R.drawable.huiseyuanjiao_01201));
			activity.talkButton.setText(R.string.releasetoend);

			activity.unusedFlag = true;
			// pendingRunnable is scheduled 20 seconds out, and the release paths that end the
			// recording remove it.
			activity.handler.postDelayed(activity.pendingRunnable, 20000);
			activity.contentLayout.setVisibility(View.VISIBLE);
			activity.callTimer.setBase(SystemClock.elapsedRealtime());// 计时器清零
			activity.callTimer.start();

			activity.callTipText.setText("手指上滑，取消发送");
			activity.callTipText.setBackgroundColor(Color.parseColor("#00000000"));

			// Recording starts only after the overlay and timer are reset.
			activity.chatSession.startRecord();
		} else if (action == MotionEvent.ACTION_UP) {
			// The timer text after the first colon is read as whole seconds, so "00:00" gives 0
			// and the clip is discarded.
			if ((Integer.parseInt(activity.callTimer.getText().toString()
					.split(":")[1])) < 1) {
				// 录音小于一秒

				activity.unusedFlag = false;
				activity.handler.removeCallbacks(activity.pendingRunnable);
				activity.contentLayout.setVisibility(View.GONE);
				activity.callTimer.stop();
				activity.chatSession.stopRecord();

				activity.talkButton.setBackgroundDrawable(activity.getResources()
						.getDrawable(R.drawable.baiseyuanjiao_01201));
				activity.talkButton.setText(R.string.presscall_tips);
				Toast.makeText(activity, "录音时间太短",
						Toast.LENGTH_SHORT).show();
			} else {
				activity.touchY = event.getY();

				activity.talkButton.setText(R.string.presscall_tips);
				activity.talkButton.setBackgroundDrawable(activity.getResources()
						.getDrawable(R.drawable.baiseyuanjiao_01201));

				// Y grows downward, so a press at 400 and a release at 320 gives 80 > 50, and the
				// clip is cancelled as a slide-up.
				if ((activity.touchX - activity.touchY) > 50) {
					// 当前语音作废
					activity.callTipText.setText("松开手指，取消发送");
					activity.callTipText.setBackgroundColor(Color
							.parseColor("#e0EA3636"));

					activity.unusedFlag = false;
					activity.handler.removeCallbacks(activity.pendingRunnable);
					activity.contentLayout.setVisibility(View.GONE);
					activity.callTimer.stop();
					activity.chatSession.stopRecord();
				} else {
					// 发送
					if (activity.unusedFlag) {
						activity.unusedFlag = false;
						activity.handler.removeCallbacks(activity.pendingRunnable);
						ChatSession2.HostPort mes = activity.chatSession.stopRecord();
						// The payload joins the recorder's path and duration with a colon.
						activity.messageSender.send(mes.path + ":" + mes.duration);
						activity.contentLayout.setVisibility(View.GONE);
						activity.callTimer.stop();

					}
				}
			}
		}
		// onTouch returns true on every path, so the button consumes all of its touch events.
		return true;
	}
}
