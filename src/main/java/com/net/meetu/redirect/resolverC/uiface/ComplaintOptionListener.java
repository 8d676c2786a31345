/*
 * Marks the third of four complaint options as chosen when clicked, storing index 2 in the host's
 * selectedIndex and giving only the third image the active background while the other three get
 * the normal one.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;
import android.widget.ImageView;

import com.meyou.pro.R;

class ComplaintOptionListener implements View.OnClickListener {
   final ComplaintActivity host;
   final ImageView first;
   final ImageView second;
   final ImageView third;
   final ImageView fourth;

   ComplaintOptionListener(ComplaintActivity host, ImageView first, ImageView second, ImageView third, ImageView fourth) {
      this.host = host;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public void onClick(View view) {
      // The index is counted from zero across the four images, so 2 matches the third image made
      // active below.
      this.host.selectedIndex = 2;
      this.first.setBackgroundResource(R.mipmap.complaint_choose_nor);
      this.second.setBackgroundResource(R.mipmap.complaint_choose_nor);
      this.third.setBackgroundResource(R.mipmap.complaint_choose_act);
      this.fourth.setBackgroundResource(R.mipmap.complaint_choose_nor);
   }
}
