/*
 * Confirm button for a Perfect_data_01198 popup: when built with mode 1 it copies textB into
 * ageText before dismissing popupWindow; any other mode only dismisses.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class PerfectConfirmClickListener implements android.view.View.OnClickListener {
   final Perfect_data_01198 activity;
   final int mode;

   PerfectConfirmClickListener(Perfect_data_01198 activity, int mode) {
      this.activity = activity;
      this.mode = mode;
   }

   @Override
   public void onClick(View view) {
      if (this.mode == 1) {
         this.activity.ageText.setText(this.activity.textB);
      }

      this.activity.popupWindow.dismiss();
   }
}
