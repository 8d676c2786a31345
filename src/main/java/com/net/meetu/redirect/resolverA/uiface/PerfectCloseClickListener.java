/*
 * Click handler that dismisses the popupWindow of the Perfect_data_01198 it holds, leaving every
 * other field unchanged.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class PerfectCloseClickListener implements android.view.View.OnClickListener {
   final Perfect_data_01198 activity;

   PerfectCloseClickListener(Perfect_data_01198 activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.popupWindow.dismiss();
   }
}
