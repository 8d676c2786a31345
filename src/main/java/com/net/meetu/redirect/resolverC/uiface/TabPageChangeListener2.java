/*
 * Highlights the tab that matches the selected ViewPager page. It resets the tab backgrounds
 * through the activity, then paints the chosen tab yellow. Pages 0, 1 and 2 map to the first,
 * second and third tabs, and any other index, such as 3 or 7, highlights fourthTab.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.meyou.pro.R;

class TabPageChangeListener2 implements ViewPager.OnPageChangeListener {
    final AppointHandler owner;

    TabPageChangeListener2(AppointHandler trigger) {
        this.owner = trigger;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        owner.activity.resetTabBackgrounds();
        View tabView =null;
        if(arg0==0)
            tabView=owner.activity.firstTab;
        else if(arg0==1)
            tabView=owner.activity.secondTab;
        else if(arg0==2)
            tabView=owner.activity.thirdTab;
        else
            tabView=owner.activity.fourthTab;

        tabView.setBackgroundColor(owner.activity.getResources().getColor(R.color.yellow));


    }
}
