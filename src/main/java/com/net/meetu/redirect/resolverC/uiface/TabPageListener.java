/*
 * Highlights the tab matching the ViewPager page just selected, after the activity resets its tab
 * backgrounds; scroll events are ignored.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.meyou.pro.R;

/*
 * 标签条改变
 */
class TabPageListener implements ViewPager.OnPageChangeListener {
    final AppointDataHandler appointData;
    TabPageListener(AppointDataHandler appointData) {
        this.appointData = appointData;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position,
                               float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int index) {
        // tv is always reassigned below: indexes 0 to 2 map to the first three tabs, and any other
        // index falls to fourthTab, so it is never null when colored.
        TextView tv = null;
        //标签警告条重置
        appointData.appointActivity.resetTabBackgrounds();
        //根据当前适配器显示的内容显示选中标签
        if (index == 0) {
            tv = appointData.appointActivity.firstTab;
        } else if (index == 1) {
            tv = appointData.appointActivity.secondTab;
        } else if (index == 2) {
            tv = appointData.appointActivity.thirdTab;
        } else {
            tv = appointData.appointActivity.fourthTab;
        }
        tv.setBackgroundColor(appointData.appointActivity.getResources().getColor(R.color.yellow));
    }
}
