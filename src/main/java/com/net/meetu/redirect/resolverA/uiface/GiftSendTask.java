/*
 * Runnable that sends the gift at the panel's selectedIndex as a chat message via
 * XmppMessageSender. The message goes to the panel's target nickname, extra and head values under
 * type "msg_send_gift", and a long success toast follows.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.widget.Toast;

import app.chat.send.XmppMessageSender;
import com.meyou.pro.R;
import com.net.meetu.redirect.resolverA.getset.GiftItem;

class GiftSendTask implements Runnable {
   final GiftPanelManager panel;

   GiftSendTask(GiftPanelManager panel) {
      this.panel = panel;
   }

   @Override
   public void run() {
      // Gift message body: id,name,price,image
      (new XmppMessageSender(this.panel.activity, this.panel.targetNickname, this.panel.targetExtra, this.panel.targetHead)).sendGift(((GiftItem)this.panel.giftList.get(this.panel.selectedIndex)).getGiftId() + "," + ((GiftItem)this.panel.giftList.get(this.panel.selectedIndex)).getGiftName() + "," + ((GiftItem)this.panel.giftList.get(this.panel.selectedIndex)).getGiftPrice() + "," + ((GiftItem)this.panel.giftList.get(this.panel.selectedIndex)).getGiftImage(), "msg_send_gift");
      // selectedIndex must still index into giftList when this runs, or the lookups in the send
      // line throw before the toast appears.
      Toast.makeText(this.panel.activity, R.string.gift_sucess, Toast.LENGTH_LONG).show();
   }
}
