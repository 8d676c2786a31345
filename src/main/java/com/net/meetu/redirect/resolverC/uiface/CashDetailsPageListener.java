/*
 * Keeps the cash-details tab bar in step with swipes: each page the ViewPager selects is passed to
 * updateTabSelection, which highlights the tab at the same index.
 */
package com.net.meetu.redirect.resolverC.uiface;

import androidx.viewpager.widget.ViewPager;

class CashDetailsPageListener implements ViewPager.OnPageChangeListener {
    final Cash_details_01201 activity;

    CashDetailsPageListener(Cash_details_01201 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int index) {
        activity.updateTabSelection(index);
    }
}
