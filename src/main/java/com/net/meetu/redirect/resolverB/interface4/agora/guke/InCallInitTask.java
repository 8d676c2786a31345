/*
 * Picks the in-call page from GukeActivity.getCount: 1 is video, 2 is voice, and any other value
 * returns with nothing changed. It registers that page as both timerController and keyHandler,
 * starts solo or group mode when getCode is 2, and then swaps the page into lay_content.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.meyou.pro.R;

/**
 * 接通后换成通话页: VideoCallFragment for video, VoiceCallFragment for voice, which then gets the
 * keys and the engine's events. The customer of a call the anchor placed (code 2) joins the
 * channel now; one who dialled (code 1) joined at the start.
 */
class InCallInitTask implements Runnable {
    final GukeActivity activity;

    InCallInitTask(GukeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Fragment fragment;
        if (activity.getCount() == 1) {
            VideoCallFragment videoCallFragment = new VideoCallFragment();
            fragment = videoCallFragment;
            // Both references are set before the transaction, so RtcEventHandler already sends
            // engine callbacks to the new page rather than the ringing one.
            activity.timerController = videoCallFragment;
            activity.keyHandler = videoCallFragment;
        } else if (activity.getCount() == 2) {
            VoiceCallFragment voiceCallFragment = new VoiceCallFragment();
            fragment = voiceCallFragment;
            activity.timerController = voiceCallFragment;
            activity.keyHandler = voiceCallFragment;
        } else {
            return;
        }
        if (activity.getCode() == 2) {
            if (activity.getCount() == 1) {
                activity.startSoloMode();
            } else {
                activity.startGroupMode();
            }
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.lay_content, fragment);
        transaction.commit();
    }
}
