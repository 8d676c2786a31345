/*
 * Ends a recording that ran too long. If isVip is still true, it clears the flag, hides
 * titleLayout, shows a toast and stops recording through chatSession; because the flag is cleared
 * first, running it again does nothing.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;
import android.widget.Toast;

class VoiceRecordTimeoutRunnable implements Runnable {
    final ChatActivity_service activity;

    VoiceRecordTimeoutRunnable(ChatActivity_service activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isVip) {
            activity.isVip = false;
            activity.titleLayout.setVisibility(View.GONE);
            Toast.makeText(activity, "录音时间过长", Toast.LENGTH_SHORT).show();
            activity.chatSession.stopRecord();
        }
    }
}
