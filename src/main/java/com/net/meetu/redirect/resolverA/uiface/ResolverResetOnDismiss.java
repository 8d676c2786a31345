/*
 * When the gift popup closes, replaces the shared GiftPanelManager.instance with a newly
 * constructed manager, so later users of instance see none of the old panel's fields.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.widget.PopupWindow;

class ResolverResetOnDismiss implements PopupWindow.OnDismissListener {
   final GiftPanelManager panel;

   ResolverResetOnDismiss(GiftPanelManager panel) {
      this.panel = panel;
   }

   @Override
   public void onDismiss() {
      GiftPanelManager.instance = null;
      GiftPanelManager.instance = new GiftPanelManager();
   }
}
