package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

/**
 * Closes the hot-push popup on the main screen.
 */
class AipengPopupCloseListener implements android.view.View.OnClickListener {
   final Aipeng_fragement_01198 activity;

   AipengPopupCloseListener(Aipeng_fragement_01198 activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.hotPushPopup.dismiss();
   }
}
