/*
 * Passes each ViewPager page selection to the ChatTabsFragment's selectTab with the same index, so
 * the tabs follow swipes; scroll callbacks are ignored.
 */
package com.net.meetu.redirect.resolverC.uiface;

import androidx.viewpager.widget.ViewPager;

class GaPageListener implements ViewPager.OnPageChangeListener {
    final ChatTabsFragment host;

    GaPageListener(ChatTabsFragment host) {
        this.host = host;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        host.selectTab(i);
    }
}
