package com.net.meetu.redirect.resolverB.uiface;

import android.media.MediaPlayer;

class VideoPreparedListener
  implements MediaPlayer.OnPreparedListener
{
  final VideoPlayActivity activity;

  VideoPreparedListener(VideoPlayActivity videoPlayActivity)
  {
    this.activity = videoPlayActivity;
  }

  @Override
  public void onPrepared(MediaPlayer mediaPlayer)
  {
    // 8 is View.GONE. The cover and loading views hide only once the player is prepared, and then
    // playback starts.
    this.activity.coverView.setVisibility(8);
    this.activity.loadingBar.setVisibility(8);
    this.activity.player.start();
  }
}
