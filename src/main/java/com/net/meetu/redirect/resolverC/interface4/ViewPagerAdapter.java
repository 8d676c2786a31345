/*
 * Pages a ViewPager through a fixed list of prebuilt views. instantiateItem adds the view at a
 * position to the container and returns the view itself as the page key, which isViewFromObject
 * matches by identity. destroyItem removes that same view.
 */
package com.net.meetu.redirect.resolverC.interface4;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
	private ArrayList<View> pages;

	public ViewPagerAdapter() {

	}

	public ViewPagerAdapter(ArrayList<View> pages) {
		super();
		this.pages = pages;
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(pages.get(position));

		return pages.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(pages.get(position));
	}
}
