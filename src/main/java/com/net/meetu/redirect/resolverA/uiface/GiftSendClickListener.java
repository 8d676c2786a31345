/*
 * On the send button, this listener uses the gift at selectedIndex. With showBalance set, it calls
 * sendGift with that gift's price and id; otherwise it calls applyForGift with its id. Both calls
 * pass Util.userid, the target nickname and messageHandler.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.getset.GiftItem;

class GiftSendClickListener implements android.view.View.OnClickListener {
   final GiftPanelManager panel;

   GiftSendClickListener(GiftPanelManager panel) {
      this.panel = panel;
   }

   @Override
   public void onClick(View view) {
      if (this.panel.showBalance) {
         this.panel.sendGift((String)null, Util.userid, this.panel.targetNickname, ((GiftItem)this.panel.giftList.get(this.panel.selectedIndex)).getGiftPrice(), ((GiftItem)this.panel.giftList.get(this.panel.selectedIndex)).getGiftId(), this.panel.messageHandler);
      } else {
         this.panel.applyForGift(Util.userid, this.panel.targetNickname, ((GiftItem)this.panel.giftList.get(this.panel.selectedIndex)).getGiftId(), this.panel.messageHandler);
      }

      // The popup is dismissed after whichever call returns, on both branches.
      this.panel.giftPopup.dismiss();
   }
}
