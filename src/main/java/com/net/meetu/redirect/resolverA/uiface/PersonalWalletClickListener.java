/*
 * Handles a click in Personal_details_01198's popupWindow by closing the popup and opening
 * my_wallet_01182 with a new Intent kept in the activity's intent field.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverC.uiface.my_wallet_01182;

class PersonalWalletClickListener implements View.OnClickListener {

final Personal_details_01198 personalDetails;

PersonalWalletClickListener (Personal_details_01198 paramPersonal_details_01198) {
  this.personalDetails = paramPersonal_details_01198;
}




public void onClick(View paramView) {
  this.personalDetails.popupWindow.dismiss();
  this.personalDetails.intent = new Intent();
  this.personalDetails.intent.setClass(this.personalDetails, my_wallet_01182.class);
  // Sends "钱包" under the key "style", matching the other wallet listeners.
  this.personalDetails.intent.putExtra("style", "钱包");
  this.personalDetails.startActivity(this.personalDetails.intent);
}
}
