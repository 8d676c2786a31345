/*
 * Stores the Aipeng_fragement_01198 it is built with and dismisses that activity's generalPopup on
 * each click; the field is read at click time, not at construction.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

/**
 * Closes the main screen's popup.
 */
class AipengPopupCloseListener implements android.view.View.OnClickListener {
   final Aipeng_fragement_01198 activity;

   AipengPopupCloseListener(Aipeng_fragement_01198 activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.generalPopup.dismiss();
   }
}
