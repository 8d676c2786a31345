/*
 * Click handler that opens the activity's image pager at index 0 on a one-item list. That item
 * holds the picture captured at construction, with its url set to the string "0".
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

import com.net.meetu.redirect.resolverA.getset.saypicts;

import java.util.ArrayList;

class ShowPictureClickListener implements android.view.View.OnClickListener {
   final Personal_details_01198 activity;
   final String picture;

   ShowPictureClickListener(Personal_details_01198 activity, String picture) {
      this.activity = activity;
      this.picture = picture;
   }

   @Override
   public void onClick(View view) {
      ArrayList<saypicts> pictures = new ArrayList<>();
      saypicts item = new saypicts();
      item.setPict(this.picture);
      item.setUrl("0");
      pictures.add(item);
      // Index 0 is the only valid start, since the list holds exactly one picture.
      this.activity.openImagePager(0, pictures);
   }
}
