/*
 * Video size change listener whose callback body is empty, so size changes reported by the
 * MediaPlayer change nothing in the layout.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.media.MediaPlayer;

class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener{
	final GukeActivity activity;
	VideoSizeListener(GukeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
	}
}
