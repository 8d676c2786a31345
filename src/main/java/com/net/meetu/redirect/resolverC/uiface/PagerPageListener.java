package com.net.meetu.redirect.resolverC.uiface;

import androidx.viewpager.widget.ViewPager;

/**
 * The onPageSelected callback passes the selected position straight to host.selectTab. The other callbacks do
 * nothing.
 */
class PagerPageListener implements ViewPager.OnPageChangeListener {
    final ChatFourTabsFragment host;

    PagerPageListener(ChatFourTabsFragment host) {
        this.host = host;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        this.host.selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }
}
