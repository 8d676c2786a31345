/*
 * Holds the Aipeng_fragement_01198 given at construction and dismisses its generalPopup whenever
 * the hide button is clicked.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

/**
 * Hide button; it closes the main screen's popup.
 */
class AipengPopupHideListener implements android.view.View.OnClickListener {
   final Aipeng_fragement_01198 activity;

   AipengPopupHideListener(Aipeng_fragement_01198 activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.generalPopup.dismiss();
   }
}
