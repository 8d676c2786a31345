/*
 * Runnable that sets up Personal_details_01198 in a fixed order: loadBasicDetails, then
 * initCarousel, then loadAttentionStatus, logging a verbose "JUMP" line before and after each
 * step.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.util.Log;

class PersonalInitTask implements Runnable {
   final Personal_details_01198 activity;

   PersonalInitTask(Personal_details_01198 activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      Log.v("JUMP", "Personal_details_01198 :onCreate 555555555555000000000000000000 ");
      // Each step starts only after the previous call returns, so an exception in one step skips
      // every step after it.
      this.activity.loadBasicDetails();
      Log.v("JUMP", "Personal_details_01198 :onCreate 6666666 ");
      this.activity.initCarousel();
      Log.v("JUMP", "Personal_details_01198 :onCreate 7777777 ");
      this.activity.loadAttentionStatus();
      Log.v("JUMP", "Personal_details_01198 :onCreate 888888888 ");
      Log.v("JUMP", "Personal_details_01198 :onCreate 99999999999 ");
      Log.v("JUMP", "Personal_details_01198 :onCreate 101010110101010 ");
   }
}
