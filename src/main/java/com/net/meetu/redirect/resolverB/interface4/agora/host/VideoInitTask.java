/*
 * Picks the call fragment by roomConfig mode: 1 gives VideoCallFragment and 2 gives
 * VoiceCallFragment. The chosen fragment is set on ZhuboActivity as both playerControls and
 * activityListener. Any other mode shows a toast and returns before any transaction is made. When
 * roomConfig type is 1, the matching startVideoCall or startVoiceCall runs before the fragment is
 * placed in lay_content.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.meyou.pro.R;

class VideoInitTask implements Runnable {

    final ZhuboActivity activity;

    VideoInitTask(ZhuboActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        Fragment videoFragment;
        if(activity.roomConfig.getMode() == 1){
            VideoCallFragment videoCallFragment = new VideoCallFragment();
            videoFragment = videoCallFragment;
            // Both fields point to one fragment object, which must implement both interfaces.
            activity.playerControls= videoCallFragment;
            activity.activityListener = videoCallFragment;
        }else if(activity.roomConfig.getMode() == 2){
            VoiceCallFragment voiceCallFragment = new VoiceCallFragment();
            videoFragment = voiceCallFragment;
            activity.playerControls= voiceCallFragment;
            activity.activityListener = voiceCallFragment;
        }else{
            // The toast text "未知的一对一类型" means unknown one-to-one type.
            Toast.makeText(activity,"未知的一对一类型",Toast.LENGTH_SHORT).show();
            return ;
        }

        // Any type other than 1 skips starting the call here, but the fragment is still shown.
        if(activity.roomConfig.getType() == 1){
            if(activity.roomConfig.getMode() == 1){
                activity.startVideoCall();
            }else if(activity.roomConfig.getMode() == 2){
                activity.startVoiceCall();
            }
        }
        Log.e("TTT", "-----------------  after initVideo");
        // replace removes any fragment already in lay_content, and commit schedules the change
        // rather than applying it at once.
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.lay_content, videoFragment);
        transaction.commit();
        Log.e("TTT", "-----------------  after ZhuboVideoFragment commit");
    }
}
