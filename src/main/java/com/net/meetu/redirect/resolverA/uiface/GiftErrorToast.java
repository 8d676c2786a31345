/*
 * Runnable that shows a long toast with a gift-sending error message in the gift panel's activity.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.widget.Toast;

class GiftErrorToast implements Runnable {
   final GiftPanelManager panel;

   GiftErrorToast(GiftPanelManager panel) {
      this.panel = panel;
   }

   @Override
   public void run() {
      Toast.makeText(this.panel.activity, "赠送异常！", Toast.LENGTH_LONG).show();
   }
}
