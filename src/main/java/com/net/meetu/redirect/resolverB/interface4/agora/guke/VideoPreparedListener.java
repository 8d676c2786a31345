/*
 * Once the MediaPlayer is prepared, notifies the static activeAudioOption through onPreviewReady
 * and then starts playback. activeAudioOption must be non-null here, because this listener does
 * not check it the way VideoCompletionListener does.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.media.MediaPlayer;
import android.util.Log;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener{
	final GukeActivity activity;
	VideoPreparedListener(GukeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		Log.v("vflag","onPrepared");
		GukeActivity.activeAudioOption.onPreviewReady();
		activity.player.start();
	}
}
