/*
 * Handles a tap on a gift in the panel's grid. It stores the tapped item's id as selectedIndex and
 * marks only that gift selected in giftList. It then redraws the adapter of the page recorded in
 * lastPosition.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;
import android.widget.AdapterView;

import com.net.meetu.redirect.resolverA.getset.GiftItem;

class GiftItemClickListener implements AdapterView.OnItemClickListener {
   final GiftPanelManager panel;

   GiftItemClickListener(GiftPanelManager panel) {
      this.panel = panel;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // The long item id is turned into an int through its string form, so an id outside int range
      // makes parseInt throw.
      this.panel.selectedIndex = Integer.parseInt(String.valueOf(id));
      ((GiftItem)this.panel.giftList.get(Integer.parseInt(String.valueOf(id)))).getGiftId();

      // Only the clicked gift stays selected
      for(int index = 0; index < this.panel.giftList.size(); ++index) {
         ((GiftItem)this.panel.giftList.get(index)).setSelected(false);
      }

      ((GiftItem)this.panel.giftList.get(Integer.parseInt(String.valueOf(id)))).setSelected(true);
      // ViewPagerPageListener updates lastPosition, so only the adapter of the most recently
      // selected page is told to redraw.
      this.panel.gridAdapters[this.panel.lastPosition].notifyDataSetChanged();
   }
}
