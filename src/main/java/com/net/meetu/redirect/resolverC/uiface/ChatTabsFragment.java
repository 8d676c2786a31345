/*
 * Builds a two-tab screen: a nearby list and a message page in a ViewPager, plus a search entry.
 * onCreateView inflates the layout and wires tab clicks, and initTabs collects the texts and
 * indicators in page order. initViewPager then creates the pages, handing the externally supplied
 * Handler to the page at index 0. onClick and selectTab keep the pager and tab styling in step.
 * refreshNearbyList lets outside code toggle the countdown on page 0 only while that page is
 * showing.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverC.getset.UserProfile;
import com.net.meetu.redirect.resolverC.interface4.FragmentTabNoDestroyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近和消息的tab
 * */
@SuppressLint("ResourceAsColor")
public class ChatTabsFragment extends Fragment implements View.OnClickListener {
	/**
	 * Set from getActivity in onCreateView and used to start the search activity.
	 */
	private Context context;
	private RelativeLayout searchLayout;

	/**
	 * Parallel per-tab lists, index 0 nearby and index 1 messages, walked by selectTab with a
	 * fixed count of 2.
	 */
	private List<TextView> tabTexts;
	private List<View> tabIndicators; // tab below indicator

	private ViewPager viewPager;
	private ArrayList<Fragment> pages; //ViewPager中每一页的fragment
	private ArrayList<FragmentActivity> activities;



	private TabLayout tabLayout = null; // Tab


	private Context unusedContext;
	private int unusedIndex;
	private View rootView;   //视图根,可以从该view中查找所有的子view

	private LinearLayout nearbyLayout; //附近tab的背后view
	private LinearLayout chatNewsLayout;//消息tab背后的view

	private TextView nearbyText;
	private TextView chatNewsText;

	/**
	 * Stays null unless setHandler is called, and it is only read in initViewPager.
	 */
	private Handler externalHandler = null; //外部传入的handler

	ArrayList<UserProfile> items;
	private ViewPager unusedPager1;
	private ViewPager unusedPager2;
	private ImageView unusedImage;
	private TextView unusedText1;
	private TextView unusedText2;
	private TextView unusedText3;
	private ArrayList<View> unusedViews;
	private int unusedCounter1=0;
	private int unusedCounter2=0;
	private int unusedCounter3=0;
	private int unusedCounter4=0;
	private Handler internalHandler = new GaMessageHandler(this);

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		context = getActivity();

		rootView = inflater.inflate(R.layout.chat_boy_011982, null);

		nearbyLayout = (LinearLayout) rootView.findViewById(R.id.nearby);
		nearbyLayout.setOnClickListener(this);

		nearbyText = (TextView) rootView.findViewById(R.id.nearby_text);
		nearbyText.setOnClickListener(this);

		//聊天
		chatNewsLayout = (LinearLayout) rootView.findViewById(R.id.chat_news);
		chatNewsLayout.setOnClickListener(this);
		chatNewsText = (TextView) rootView.findViewById(R.id.chat_news_text);
		chatNewsText.setOnClickListener(this);

		//搜索label
		searchLayout = (RelativeLayout) rootView.findViewById(R.id.search_g);
		searchLayout.setOnClickListener(this);

		// Both init methods read rootView, so they must follow inflation; initViewPager also reads
		// externalHandler at this point.
		initTabs();
		initViewPager();

		return rootView;
	}

	/** 设置处理器 */
	public void setHandler(Handler h){
		// The handler is only passed on when initViewPager runs inside onCreateView, so it must be
		// set before the view is created; a later call does not reach the RecommendFragment page.
		this.externalHandler = h;
	}



	/** 初始化基本的选项卡*/
	private void initTabs(){
		//tab的2个text
		this.tabTexts = new ArrayList<TextView>();
		this.tabIndicators = new ArrayList<View>();

		tabTexts.add((TextView)rootView.findViewById(R.id.nearby_text));
		tabTexts.add((TextView)rootView.findViewById(R.id.chat_news_text));

		//tab底部的选中指示条
		tabIndicators.add(rootView.findViewById(R.id.choose1));
		tabIndicators.add(rootView.findViewById(R.id.choose2));

		// The count 2 must match the entries added above, or get(i) fails.
		for(int i=0; i<2;i++){
			tabTexts.get(i).setOnClickListener(this);
			tabIndicators.get(i).setOnClickListener(this);
		}

		LogDetect.log(LogDetect.DataType.specialType, "initData----" + "初始化" + "-----", "initData");
	}

	/** 初始化选项卡中的后面显示的对应的fragment
	 * 每个tab标签都有一个对应的fragment,通过点中的标签来显示对应的fragment
	 * */
	private void initViewPager(){

		LogDetect.log(LogDetect.DataType.specialType, "initViewPager----" + "初始化" + "-----", "initViewPager");
		viewPager =  (ViewPager) rootView.findViewById(R.id.vpager_four);
		pages = new ArrayList<Fragment>();
		activities = new ArrayList<FragmentActivity>();
		// 这里是两个fragment页面，tab对应
		RecommendFragment recommendFragment = new RecommendFragment();
		// The handler passed here is whatever externalHandler holds at this moment, possibly null.
		recommendFragment.setHandler(externalHandler);
		BannerListFragment chatsFragment = new BannerListFragment();
		// Page 0 is the RecommendFragment under the nearby tab, and refreshNearbyList relies on
		// that position and type.
		pages.add(recommendFragment);
		pages.add(chatsFragment);

		//viewpager的适配器
		viewPager.setAdapter(new FragmentTabNoDestroyAdapter(getChildFragmentManager(), pages));

		//页面切换监听
		viewPager.addOnPageChangeListener(new GaPageListener(this));
	}

	/**
	 * 选择tab
	 */
	void selectTab(int pos) {
		// For example, pos 1 styles the messages tab with the rounded black indicator and 19dp
		// text, and nearby with yellow and 15dp.
		for (int i=0; i < 2; i++){
			if (pos == i){
				tabIndicators.get(i).setBackgroundResource(R.drawable.yuanjiao_black_01182);
				tabTexts.get(i).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19f);
			}else{
				tabIndicators.get(i).setBackgroundResource(R.color.yellow);
				tabTexts.get(i).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
			}

		}
	}



	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		//附近
		if ( id == R.id.nearby || id == R.id.nearby_text) {
			// The pager and the tab highlight are updated together, so both show the same index.
			viewPager.setCurrentItem(0);
			selectTab(0);
		} else
		//消息
		if ( id == R.id.chat_news || id == R.id.chat_news_text) {
			viewPager.setCurrentItem(1);
			selectTab(1);
		} else
		//搜索
		if (id == R.id.search_g) {
			Intent intent = new Intent(context, Aipeng_search_user_01168.class);
			context.startActivity(intent);
		}
	}

	/** 刷新附近列表 */
	public void refreshNearbyList(final boolean withCountdown){
		// Requires onCreateView to have run, since viewPager is set there. When page 1 is showing,
		// the call does nothing.
		if(viewPager.getCurrentItem() == 0){
			// The cast holds because initViewPager puts a RecommendFragment at index 0.
			RecommendFragment fragment = (RecommendFragment)pages.get(0);
			if(fragment != null){
				fragment.setCountdownVisible(withCountdown);
			}
		}
	}

}
