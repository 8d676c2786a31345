/*
 * Page listener for the gift panel's pager that only records the selected page in lastPosition,
 * which GiftItemClickListener uses to choose the adapter to redraw; scroll callbacks do nothing.
 */
package com.net.meetu.redirect.resolverA.uiface;

import androidx.viewpager.widget.ViewPager;

class ViewPagerPageListener implements ViewPager.OnPageChangeListener {
   final GiftPanelManager panel;

   ViewPagerPageListener(GiftPanelManager panel) {
      this.panel = panel;
   }

   @Override
   public void onPageScrollStateChanged(int value) {
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public void onPageSelected(int position) {
      this.panel.lastPosition = position;
   }
}
