/*
 * When a popup over Personal_details_01198 is dismissed, sets the window alpha back to fully
 * opaque, adds flag value 2 and applies the attributes again.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PersonalPopupDismissListener implements PopupWindow.OnDismissListener {

final Personal_details_01198 personalDetails;

PersonalPopupDismissListener (Personal_details_01198 paramPersonal_details_01198) {

this.personalDetails = paramPersonal_details_01198;
}




public void onDismiss() {
WindowManager.LayoutParams localLayoutParams = this.personalDetails.getWindow().getAttributes();
localLayoutParams.alpha = 1.0F;
this.personalDetails.getWindow().addFlags(2);
// The edited attributes take effect only once setAttributes is called.
this.personalDetails.getWindow().setAttributes(localLayoutParams);
}
}
