/*
 * Gift pager listener that, when a page is selected, refreshes every grid adapter and moves the
 * highlighted dot from the old page to the new one.
 */
package com.net.meetu.redirect.resolverA.uiface;

import androidx.viewpager.widget.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public void onPageSelected(int i) {
    	 for (int j = 0; j < owner.gridAdapters.length; j++) {
             	owner.gridAdapters[j].notifyDataSetChanged();
         } 
        // currentPage must still hold the previous index here, because it is updated last. For
        // example, going from page 0 to page 1 resets dot 0 to normal, marks dot 1 as selected and
        // then stores 1.
        owner.dotLayout.getChildAt(owner.currentPage).findViewById(com.meyou.pro.R.id.v_dot).setBackgroundResource(com.meyou.pro.R.drawable.dot_normal);
        owner.dotLayout.getChildAt(i).findViewById(com.meyou.pro.R.id.v_dot).setBackgroundResource(com.meyou.pro.R.drawable.dot_selected);
        owner.currentPage = i;
    }

    PageChangeListener(GiftPanelManager giftPanel) {
        owner = giftPanel;
    }

    final GiftPanelManager owner;
}
