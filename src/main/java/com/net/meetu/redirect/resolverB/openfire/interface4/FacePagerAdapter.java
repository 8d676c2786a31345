/*
 * Supplies a fixed list of prebuilt page views to a ViewPager. A page's view is added to the
 * container when it is instantiated and removed when it is destroyed, and the view itself is the
 * page key.
 */
package com.net.meetu.redirect.resolverB.openfire.interface4;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 表情页适配器：每页一个表情格子视图
 */
public class FacePagerAdapter extends PagerAdapter {
    private List<View> views;

    public FacePagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the same view it added.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
