/*
 * Page-change listener for ImagePagerActivity whose three callbacks all have empty bodies, so
 * attaching it changes nothing about how the pager behaves.
 */
package com.net.meetu.redirect.resolverA.uiface;

import androidx.viewpager.widget.ViewPager;

class ImagePagerPageChangeListener implements ViewPager.OnPageChangeListener {

    final ImagePagerActivity owner;

    ImagePagerPageChangeListener(ImagePagerActivity owner2) {
        this.owner = owner2;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                  int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }
}
