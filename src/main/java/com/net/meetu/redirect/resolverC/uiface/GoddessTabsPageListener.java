/*
 * Keeps GoddessTabsFragment's tab styling in step with the pager. Only page selection is acted on:
 * the new position goes straight to updateTabSelection, and scroll progress and state changes are
 * ignored.
 */
package com.net.meetu.redirect.resolverC.uiface;

import androidx.viewpager.widget.ViewPager;

/**
 * 女神堂/快聊/个人中心 的页面切换: the tab styling follows the page shown.
 */
class GoddessTabsPageListener implements ViewPager.OnPageChangeListener {
    final GoddessTabsFragment host;

    GoddessTabsPageListener(GoddessTabsFragment host) {
        this.host = host;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        host.updateTabSelection(position);
    }
}
