/*
 * Joins the province and city held on Perfect_data_01198 with one space, for example "广东" and "深圳"
 * give "广东 深圳", and stores the result in selectedRegion before showing it.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

/**
 * OK button of the address popup: shows the picked province and city, then closes the popup.
 */
class SureClickListener implements android.view.View.OnClickListener {
   final Perfect_data_01198 activity;

   SureClickListener(Perfect_data_01198 activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.selectedRegion = this.activity.province + " " + this.activity.city;
      this.activity.addressText.setText(this.activity.selectedRegion);
      this.activity.popupWindow.dismiss();
   }
}
