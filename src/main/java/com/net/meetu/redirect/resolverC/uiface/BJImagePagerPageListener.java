/*
 * Keeps an image pager activity's page index and its text indicator in step with the ViewPager.
 * Each page selection stores the position on the activity and rewrites the indicator text; scroll
 * callbacks are ignored.
 */
package com.net.meetu.redirect.resolverC.uiface;

import androidx.viewpager.widget.ViewPager;

import com.meyou.pro.R;

class BJImagePagerPageListener implements ViewPager.OnPageChangeListener {
    final BJImagePagerActivity activity;

        BJImagePagerPageListener(BJImagePagerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            activity.pageIndex = position;
            // Position is zero-based, so one is added for display: selecting position 2 of 5 pages
            // formats the indicator string with 3 and 5.
            String text = activity.getString(R.string.viewpager_indicator, activity.pageIndex + 1, activity.pager.getAdapter().getCount());
            activity.indicator.setText(text);
        }
}
