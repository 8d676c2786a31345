/*
 * Pager adapter over a list of views that are already built. Each page is the view at its index:
 * it is added to the container when created and removed when destroyed. The page key returned to
 * the pager is the view itself.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 适配器
 */
public class ViewPagerAdapter extends PagerAdapter {
	// 界面列表
	private List<View> views;							
	private Context context;

	public ViewPagerAdapter(List<View> views, Context context) {		
		this.views = views;		
		this.context = context;	
	}

	/**
	 * 获取界面的数量
	 */
	@Override
	public int getCount() {
		// A null list gives zero pages instead of throwing.
		if (views == null) {			
			return 0;		
		}		
		return views.size();	
	}

	/**
	 * 判断是否由对象生成界面
	 */
	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {		
		// An identity check is enough because instantiateItem returns the view itself as the page
		// key.
		return (arg0 == arg1);	
	}


	@Override	
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	/**
	 * 构造item,类似getView
	 */
	@Override	
	public Object instantiateItem(ViewGroup container, int position) {
		View v = views.get(position);

		container.addView(v);

		return v;	
	}

	@Override	
	public void destroyItem(ViewGroup container, int position, Object object) {

		// The view is looked up by position again rather than taken from the object argument; both
		// refer to the same view while the list is unchanged.
		container.removeView(views.get(position));	
	}
}
