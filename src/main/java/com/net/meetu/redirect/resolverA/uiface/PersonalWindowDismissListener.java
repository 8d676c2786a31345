/*
 * Dismiss callback for a popup over Personal_details_01198: it reads the window's layout
 * attributes, sets alpha back to 1.0, adds window flag 2 and applies the result.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PersonalWindowDismissListener implements PopupWindow.OnDismissListener {
   final Personal_details_01198 activity;

   PersonalWindowDismissListener(Personal_details_01198 activity) {
      this.activity = activity;
   }

   @Override
   public void onDismiss() {
      WindowManager.LayoutParams attributes = this.activity.getWindow().getAttributes();
      attributes.alpha = 1.0F;
      this.activity.getWindow().addFlags(2);
      // The edited alpha only takes effect once the attributes are passed back through
      // setAttributes.
      this.activity.getWindow().setAttributes(attributes);
   }
}
