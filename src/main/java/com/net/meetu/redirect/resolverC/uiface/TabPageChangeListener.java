/*
 * Keeps GoddessRichFragment's tab highlight in step with its pager. Each page selection, whether
 * from a swipe or from setCurrentItem, restyles the tabs, and scroll events are ignored.
 */
package com.net.meetu.redirect.resolverC.uiface;

import androidx.viewpager.widget.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final GoddessRichFragment owner;

    TabPageChangeListener(GoddessRichFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        owner.updateTabSelection(position);
    }
}
