/*
 * Click handler that starts VideoPlayActivity from Personal_details_01198. It passes the cover and
 * play URLs fixed at construction as the "coverurl" and "playurl" extras, and sets intent flag
 * 268435456.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverB.uiface.VideoPlayActivity;

class PersonalVideoClickListener implements android.view.View.OnClickListener {
   final String coverUrl;
   final String playUrl;
   final Personal_details_01198 activity;

   PersonalVideoClickListener(Personal_details_01198 activity, String coverUrl, String playUrl) {
      this.activity = activity;
      this.coverUrl = coverUrl;
      this.playUrl = playUrl;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.activity, VideoPlayActivity.class);
      // setFlags replaces any flags already on the intent rather than adding to them.
      intent.setFlags(268435456);
      intent.putExtra("coverurl", this.coverUrl);
      intent.putExtra("playurl", this.playUrl);
      this.activity.startActivity(intent);
   }
}
