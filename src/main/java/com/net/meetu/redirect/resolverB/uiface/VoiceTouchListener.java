/*
 * Press-and-hold voice recording for the chat screen. Pressing down starts recording, the call
 * timer and a 20-second delayed refreshRunnable. Lifting the finger discards the recording when it
 * is too short or the finger slid up; otherwise it sends the recording as chat mode 1. Every event
 * returns true, so the button consumes the whole gesture, and actions other than down and up
 * change nothing.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.meyou.pro.R;

class VoiceTouchListener implements View.OnTouchListener {
    final ChatActivity_service service;

    VoiceTouchListener(ChatActivity_service chatActivity) {
        this.service = chatActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // Action 0 is ACTION_DOWN and action 1 is ACTION_UP; the down branch is the else below.
        if (action != 0) {
            if (action == 1) {
                // Reads the part after the first ":" of the timer text. For example, "00:00" gives
                // 0, which counts as too short and discards the recording.
                if (Integer.parseInt(this.service.callChronometer.getText().toString().split(":")[1]) < 1) {
                    this.service.isVip = false;
                    this.service.balanceHandler.removeCallbacks(this.service.refreshRunnable);
                    this.service.titleLayout.setVisibility(View.GONE);
                    this.service.callChronometer.stop();
                    this.service.chatSession.stopRecord();
                    this.service.voiceHintView.setBackgroundDrawable(this.service.getResources().getDrawable(R.drawable.baiseyuanjiao_01201));
                    this.service.voiceHintView.setText(R.string.presscall_tips);
                    Toast.makeText(this.service, "录音时间太短", Toast.LENGTH_SHORT).show();
                } else {
                    ChatActivity_service chatActivity = this.service;
                    // startX holds the Y of the press and startY the Y of the release, so their
                    // difference is the upward slide in pixels.
                    chatActivity.startY = event.getY();
                    this.service.voiceHintView.setText(R.string.presscall_tips);
                    this.service.voiceHintView.setBackgroundDrawable(this.service.getResources().getDrawable(R.drawable.baiseyuanjiao_01201));
                    // Example: down at y=900 and up at y=820 gives 80 > 50, so recording stops
                    // without sending. Up at y=880 gives 20, which falls through to the send
                    // check.
                    if (this.service.startX - this.service.startY > 50.0f) {
                        this.service.callTipView.setText("松开手指，取消发送");
                        this.service.callTipView.setBackgroundColor(Color.parseColor("#e0EA3636"));
                        this.service.isVip = false;
                        this.service.balanceHandler.removeCallbacks(this.service.refreshRunnable);
                        this.service.titleLayout.setVisibility(View.GONE);
                        this.service.callChronometer.stop();
                        this.service.chatSession.stopRecord();
                    } else if (this.service.isVip) {
                        this.service.isVip = false;
                        this.service.balanceHandler.removeCallbacks(this.service.refreshRunnable);
                        this.service.titleLayout.setVisibility(View.GONE);
                        this.service.callChronometer.stop();
                        this.service.chatMode = 1;
                        this.service.sendByType();
                    }
                }
            }
        } else {
            ChatActivity_service chatActivity2 = this.service;
            chatActivity2.startX = event.getY();
            this.service.voiceHintView.setBackgroundDrawable(this.service.getResources().getDrawable(R.drawable.huiseyuanjiao_01201));
            this.service.voiceHintView.setText(R.string.releasetoend);
            this.service.isVip = true;
            // The release paths that end the recording remove this posted runnable again.
            this.service.balanceHandler.postDelayed(this.service.refreshRunnable, 20000L);
            this.service.titleLayout.setVisibility(View.VISIBLE);
            this.service.callChronometer.setBase(SystemClock.elapsedRealtime());
            this.service.callChronometer.start();
            this.service.callTipView.setText("手指上滑，取消发送");
            this.service.callTipView.setBackgroundColor(Color.parseColor("#00000000"));
            this.service.chatSession.startRecord();
        }
        return true;
    }
}
