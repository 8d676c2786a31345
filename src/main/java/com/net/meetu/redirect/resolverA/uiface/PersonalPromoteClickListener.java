/*
 * Handles a click in Personal_details_01198's popupWindow by closing the popup and opening
 * promote_page_01192 with a new Intent stored in the activity's intent field.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverC.uiface.promote_page_01192;

class PersonalPromoteClickListener implements View.OnClickListener {

final Personal_details_01198 personalDetails;

PersonalPromoteClickListener (Personal_details_01198 paramPersonal_details_01198) {
  this.personalDetails = paramPersonal_details_01198;
}




public void onClick(View paramView) {
  this.personalDetails.popupWindow.dismiss();
  // Replaces whatever Intent the field held; PersonalWalletClickListener writes the same field.
  this.personalDetails.intent = new Intent();
  this.personalDetails.intent.setClass(this.personalDetails, promote_page_01192.class);
  this.personalDetails.startActivity(this.personalDetails.intent);
}
}
