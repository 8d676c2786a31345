/*
 * Builds a screen of four tab labels over a ViewPager of four child fragments, plus a search
 * entry. onCreateView inflates the layout and wires clicks on each tab's container and text.
 * initTabs then gathers the tab texts and indicator views into parallel lists, and initViewPager
 * fills the pager in the same order. A tab click moves the pager and calls selectTab with the same
 * index to restyle the tabs, while swipes go to a PagerPageListener holding this fragment. Index
 * order 0 to 3 must match across onClick, both lists and pages.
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
 * 附近、需求管理、技能管理和个人中心四个tab
 * */
@SuppressLint("ResourceAsColor")
public class ChatFourTabsFragment extends Fragment implements View.OnClickListener {
	/**
	 * Taken from getActivity in onCreateView and used later to start the search activity, so it is
	 * null before the view is created.
	 */
	private Context context;
	private RelativeLayout searchLayout;

	/**
	 * Index i in tabTexts and tabIndicators is the same tab, and selectTab walks both with a fixed
	 * count of 4, so both must hold exactly four entries.
	 */
	private List<TextView> tabTexts;
	private List<View> tabIndicators; // tab below indicator

	private ViewPager viewPager;
	/**
	 * Page order is the tab order: 0 nearby, 1 demand, 2 skill, 3 personal center, matching the
	 * setCurrentItem values in onClick.
	 */
	private ArrayList<Fragment> pages; //ViewPager中每一页的fragment
	private ArrayList<FragmentActivity> activities;


	private TabLayout tabLayout = null; // Tab


	private Context unusedContext;
	private int unusedIndex;
	private View rootView;   //视图根,可以从该view中查找所有的子view

	private LinearLayout nearbyLayout; //附近底下的背后view
	private LinearLayout demandLayout;//需求管理tab背后的view
	private LinearLayout skillLayout;//技能管理tab背后的view
	private LinearLayout personalLayout;//个人tab背后的view

	private TextView nearbyText;
	private TextView demandText;
	private TextView skillText;
	private TextView personalText;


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

	private Handler internalHandler = new HaMessageHandler(this);

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		context = getActivity();

		// Inflated with a null root, so nothing is attached here; the fragment manager adds the
		// returned view to the container.
		rootView = inflater.inflate(R.layout.chat_boy_01198, null);

		//下面的图表与文字作为标签，共用点击事件
		nearbyLayout = (LinearLayout) rootView.findViewById(R.id.nearby);
		// The container and its text both route to onClick, so a tap anywhere on a tab reaches the
		// same branch.
		nearbyLayout.setOnClickListener(this);

		nearbyText = (TextView) rootView.findViewById(R.id.nearby_text);
		nearbyText.setOnClickListener(this);

		demandLayout = (LinearLayout) rootView.findViewById(R.id.demand_management);
		demandLayout.setOnClickListener(this);
		demandText = (TextView) rootView.findViewById(R.id.demand_management_text);
		demandText.setOnClickListener(this);


		LogDetect.log(LogDetect.DataType.specialType, " --2222--01182-----", 2222);
		skillLayout = (LinearLayout) rootView.findViewById(R.id.skill_management);
		skillLayout.setOnClickListener(this);
		skillText = (TextView) rootView.findViewById(R.id.skill_management_text);
		skillText.setOnClickListener(this);

		personalLayout = (LinearLayout) rootView.findViewById(R.id.personal_center);
		personalLayout.setOnClickListener(this);
		personalText = (TextView) rootView.findViewById(R.id.personal_center_text);
		personalText.setOnClickListener(this);

		//搜索label
		searchLayout = (RelativeLayout) rootView.findViewById(R.id.search_g);
		searchLayout.setOnClickListener(this);

		// Both init methods look up views in rootView, so they must run after inflation; onClick
		// and selectTab rely on the lists and the pager they set up.
		initTabs();
		initViewPager();
		return rootView;
	}



	/** 初始化基本的选项卡*/
	private void initTabs(){

		this.tabTexts = new ArrayList<TextView>();
		this.tabIndicators = new ArrayList<View>();

		tabTexts.add((TextView)rootView.findViewById(R.id.nearby_text));
		tabTexts.add((TextView)rootView.findViewById(R.id.demand_management_text));
		tabTexts.add((TextView)rootView.findViewById(R.id.skill_management_text));
		tabTexts.add((TextView)rootView.findViewById(R.id.personal_center_text));

		tabIndicators.add(rootView.findViewById(R.id.choose1));
		tabIndicators.add(rootView.findViewById(R.id.choose2));
		tabIndicators.add(rootView.findViewById(R.id.choose3));
		tabIndicators.add(rootView.findViewById(R.id.choose4));

		// Re-registering the texts here replaces the listener already set in onCreateView with the
		// same one, so each tap still fires once.
		for(int i=0; i<4;i++){
			tabTexts.get(i).setOnClickListener(this);
			tabIndicators.get(i).setOnClickListener(this);
		}
		LogDetect.log(LogDetect.DataType.specialType, "initData----" + "初始化" + "-----", "initData");
	}

	/** 初始化选项卡中的后面显示的对应的fragment
	 * view加入viewpager中,由滑动触发viewpager的监听
	 * 通过tab加入viewpager中
	 * */
	private void initViewPager(){

		LogDetect.log(LogDetect.DataType.specialType, "initViewPager----" + "初始化" + "-----", "initViewPager");
		viewPager =  (ViewPager) rootView.findViewById(R.id.vpager_four);
		pages = new ArrayList<Fragment>();
		activities = new ArrayList<FragmentActivity>();
		// 这里是四个fragment页面，tab对应
		NearbyFragment chatsFragment = new NearbyFragment();
		RecommendFragment recommendFragment = new RecommendFragment();
		SkillManagementFragment skillManagementFragment = new SkillManagementFragment();
		MyPageFragment basicDataFragment = new MyPageFragment();
		pages.add(chatsFragment);
		pages.add(recommendFragment);
		pages.add(skillManagementFragment);
		pages.add(basicDataFragment);

		//viewpager的适配器
		viewPager.setAdapter(new FragmentTabNoDestroyAdapter(getChildFragmentManager(), pages));

		//页面切换监听
		viewPager.addOnPageChangeListener(new PagerPageListener(this));
	}

	/**
	 * 选择tab
	 */
	void selectTab(int pos) {
		// For example, pos 2 gives indicator 2 the rounded black drawable and text 2 a 19dp size,
		// while the other three get the yellow color and 15dp. A pos outside 0 to 3 leaves every
		// tab in the unselected style.
		for (int i=0; i < 4; i++){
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
		// Only the id is read; handling is left to the Fragment default.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		//附近
		if ( id == R.id.nearby || id == R.id.nearby_text) {
			// The pager is moved first and the tab style is then set directly, so the highlight
			// matches even if no page-change callback fires.
			viewPager.setCurrentItem(0);
			selectTab(0);
		} else
		//需求管理
		if ( id == R.id.demand_management || id == R.id.demand_management_text) {
			viewPager.setCurrentItem(1);
			selectTab(1);
		} else
		//技能管理
		if (id == R.id.skill_management || id == R.id.skill_management_text) {
			viewPager.setCurrentItem(2);
			selectTab(2);
		} else
		//个人中心
		if ( id == R.id.personal_center || id == R.id.personal_center_text) {
			viewPager.setCurrentItem(3);
			selectTab(3);
		} else
		//搜索
		if (id == R.id.search_g) {
			// The search screen is started from the activity context saved in onCreateView.
			Intent intent = new Intent(context, Aipeng_search_user_01168.class);
			context.startActivity(intent);
		}
	}
}
