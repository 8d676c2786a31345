package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;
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
    // The cover and loading views hide only once the player is prepared, and then playback
    // starts.
    this.activity.coverView.setVisibility(View.GONE);
    this.activity.loadingBar.setVisibility(View.GONE);
    this.activity.player.start();
  }
}
