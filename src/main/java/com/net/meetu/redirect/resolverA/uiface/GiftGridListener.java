/*
 * Grid click callback for Personal_details_01198 that opens Liwugui_01162, passing the viewed
 * user's userId and othersGender as the "userid" and "others_gender" extras, read at click time.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.Intent;

import com.net.meetu.redirect.resolverA.interface3.MyGridView;

class GiftGridListener implements MyGridView.GridItemListener {
   final Personal_details_01198 activity;

   GiftGridListener(Personal_details_01198 activity) {
      this.activity = activity;
   }

   @Override
   public void onGridClick() {
      Intent intent = new Intent(this.activity, Liwugui_01162.class);
      intent.putExtra("userid", this.activity.userId);
      intent.putExtra("others_gender", this.activity.othersGender);
      this.activity.startActivity(intent);
   }
}
