/*
 * Finishes the video activity as soon as the media player reports that playback reached the end,
 * so the screen closes by itself.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.media.MediaPlayer;

class VideoCompletionListener
  implements MediaPlayer.OnCompletionListener
{
  final VideoPlayActivity activity;

  VideoCompletionListener(VideoPlayActivity videoPlayActivity)
  {
    this.activity = videoPlayActivity;
  }

  @Override
  public void onCompletion(MediaPlayer mediaPlayer)
  {
    this.activity.finish();
  }
}
