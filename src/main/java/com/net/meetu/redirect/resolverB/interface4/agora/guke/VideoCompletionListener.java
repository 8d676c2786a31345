/*
 * When playback finishes and GukeActivity.activeAudioOption is set, offers the VIP or payment view
 * in the same way as CallingFragment2.showVipDialog, but with no anchor view. Mode 5 is used when
 * getCount() is 1, otherwise 6. VIP users attach it through attachViewAt with 10 only while
 * Util.isPayBalance is false; others get attachView plus a centred become-VIP toast.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.media.MediaPlayer;
import android.view.Gravity;
import android.widget.Toast;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener{
	final GukeActivity activity;
	VideoCompletionListener(GukeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// With no activeAudioOption, completion does nothing at all.
		if (GukeActivity.activeAudioOption != null) {
			int mode2;
			if ("1".equals(Util.vip)) {
				if (!Util.isPayBalance) {
					if (activity.getCount() != 1){
						mode2 = 6;
					}
					else{
						mode2 = 5;
					}
					activity.attachViewAt(null,mode2,10);
				}
			} else {
				if (activity.getCount() != 1){
					mode2 = 6;
				}
				else{
					mode2 = 5;
				}
				activity.attachView(null,mode2);
				Toast toast = Toast.makeText(activity, R.string.becomeviptocallgirl, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		}
	}
}
