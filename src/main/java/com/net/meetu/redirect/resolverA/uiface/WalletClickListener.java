/*
 * Closes the gift popup and then opens my_wallet_01182 from the panel's activity, passing "钱包" as
 * the "style" extra. The intent is kept in the panel's intent field.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverC.uiface.my_wallet_01182;

class WalletClickListener implements android.view.View.OnClickListener {
   final GiftPanelManager panel;

   WalletClickListener(GiftPanelManager panel) {
      this.panel = panel;
   }

   @Override
   public void onClick(View view) {
      this.panel.giftPopup.dismiss();
      this.panel.intent = new Intent();
      this.panel.intent.setClass(this.panel.activity, my_wallet_01182.class);
      this.panel.intent.putExtra("style", "钱包");
      this.panel.activity.startActivity(this.panel.intent);
   }
}
