/*
 * Click handler for a video preview in Personal_details_01198 that opens VideoPlayActivity with
 * the cover and play URLs fixed at construction. It uses the "coverurl" and "playurl" extras; its
 * body matches PersonalVideoClickListener, so the two must be kept in step.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverB.uiface.VideoPlayActivity;

class PersonalVideoPreviewClickListener implements android.view.View.OnClickListener {
   final String coverUrl;
   final String playUrl;
   final Personal_details_01198 activity;

   PersonalVideoPreviewClickListener(Personal_details_01198 activity, String coverUrl, String playUrl) {
      this.activity = activity;
      this.coverUrl = coverUrl;
      this.playUrl = playUrl;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.activity, VideoPlayActivity.class);
      // setFlags overwrites the intent's flags, leaving 268435456 as the only one set.
      intent.setFlags(268435456);
      intent.putExtra("coverurl", this.coverUrl);
      intent.putExtra("playurl", this.playUrl);
      this.activity.startActivity(intent);
   }
}
