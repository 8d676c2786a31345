/*
 * Fragment with an endless banner carousel above a recommend grid, plus a retui button for
 * applying to the recommend ranking. onCreateView starts a background "seCarousel" request, and
 * every TeamRequest started here reports back to the same ListHandler. loadRecommendList sends
 * "seactive" with the current page; onRefresh resets the page to 1 first. The banner pager maps
 * its virtual pages onto bannerViews by modulo, and onPageSelected moves the enabled dot to match.
 * The retui button checks Util flags and either shows a prompt popup or throttles "refresh_time"
 * requests using the timestamp in Util.today_one.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.adapter.TeamRequest;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.interface3.ResultCallback;
import com.net.meetu.redirect.resolverC.getset.UserProfile;
import com.net.meetu.redirect.resolverC.interface4.ChatListAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

public class GoddessRecommendFragment extends Fragment implements ViewPager.OnPageChangeListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
	Context context;
	String selectedCity;
	RecyclerView recyclerView;
	private ViewPager bannerPager;
	private int pageIndex;
	private LinearLayout dotsLayout;
	private String[] bannerTitles;
	private ArrayList<ImageView> bannerViews;
	private DisplayImageOptions imageOptions;
	private ResultCallback<String> listCallback;
	ArrayList<UserProfile> recommendList;
	ArrayList<UserProfile> bannerList;
	JSONObject jsonData;
	GridLayoutManager gridLayoutManager;
	ChatListAdapter recommendAdapter;

	private ListView listView;

	Intent intent;
	private long startTime;
	private long elapsedSeconds;
	private String levelCode = "";
	PopupWindow popupWindow;

	TeamRequest requestTask;
	String command = "";

	private TeamRequest secondRequestTask;
	/**
	 * Arguments for the "seactive" request; loadRecommendList fills only index 1, with the page
	 * number.
	 */
	String[] requestParams = new String[2];
	Thread loadThread;

	SwipeRefreshLayout swipeRefreshLayout; 
	String minuteText = "";
	String pageText = "";
	/**
	 * One-based page sent with the recommend request; onRefresh sets it back to 1.
	 */
	int page = 1;
	int lastVisibleItem = 0;
	int retryCount = 0;
	boolean hasMore = true;
	String statusText = "";
	private TextView messageView;
	private int currentDot = 0;

	/**
	 * Every TeamRequest built in this class is given this handler, so all results arrive through
	 * ListHandler.
	 */
	Handler handler = new ListHandler(this);
	/**
	 * Single argument for the carousel request, filled in onCreateView.
	 */
	String[] carouselParams = new String[1];
	private String pageTitle;
	boolean loading = false;
	private ImageView retuiButton;
	View emptyView = null;

	private int[] dotColors;
	private View rootView;
	/**
	 * 0 means the user is not a host and 1 means the real-name check is missing; onClick sets it
	 * before calling showGoddessDialog.
	 */
	private int goddessState = 0;

	/**
	 * Must run after initBannerDots: it enables dot 0 and takes bannerViews.size(). With an empty
	 * bannerViews, the modulo throws ArithmeticException.
	 */
	private void initPager() {
		dotsLayout.getChildAt(0).setEnabled(true);
		currentDot = 0;
		bannerPager.setAdapter(new BannerPagerAdapter());
		int i = 1073741823 % bannerViews.size();
		// A large starting item leaves room to swipe backwards as well as forwards. The adapter
		// shows bannerViews.get(5000000 % size) here; with 4 banners that is index 0.
		bannerPager.setCurrentItem(5000000);
	}

	/**
	 * Creates one ImageView and one 15x15 dot per bannerList entry in the same order, so dot i and
	 * bannerViews index i stand for the same banner. bannerViews is rebuilt, but dots are appended
	 * to dotsLayout without clearing it, so a second call adds a second row of dots.
	 */
	private void initBannerDots() {
		bannerTitles = new String[]{};
		bannerViews = new ArrayList<>();
		for (int i = 0; i < bannerList.size(); i++) {
			ImageView imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// URLs that already contain "http" are loaded as given. Anything else is treated as a
			// file name under the head-picture path on Util.serverIP, port 8090.
			if (bannerList.get(i).getImageUrl().toString().contains("http") == true)
				ImageLoader.getInstance().displayImage(bannerList.get(i).getImageUrl().toString(), imageView, imageOptions);
			else
				ImageLoader.getInstance().displayImage("http://" + Util.serverIP + ":8090/img/imgheadpic/" + bannerList.get(i).getImageUrl().toString(), imageView, imageOptions);
			bannerViews.add(imageView);

			View dotView = new View(context);
			dotView.setBackgroundResource(R.drawable.chat_icon_schedule_location);
			LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(15, 15);
			// Only dots after the first get a 10px left margin, so the gaps fall between dots.
			if (i != 0) {
				dotParams.leftMargin = 10;
			}
			dotView.setEnabled(false);
			dotsLayout.addView(dotView, dotParams);
		}
	}

	/**
	 * Starts the recommend request for the current page on a new thread. It overwrites the shared
	 * command field, which onCreateView and onClick also write.
	 */
	public void loadRecommendList() {
		command = "seactive";
		requestParams[1] = page + "";

		TeamRequest tr = new TeamRequest(command, requestParams, handler);
		// The inner Thread only serves as the Runnable; the outer Thread is the one started.
		Thread thread = new Thread(new Thread(tr.taskRunner.get()));
		thread.start();
	}

	void reloadRecommend() {

	}

	/**
	 * Inflates the layout, wires the refresh and retui listeners, then starts the carousel
	 * request. The banner views and pager are not built in this method.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		View view = inflater.inflate(R.layout.chat_boy_recommend_list_01198, null);

		recyclerView = (RecyclerView) view.findViewById(R.id.theme_grre);
		swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
		swipeRefreshLayout.setOnRefreshListener(this);
		swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
		retuiButton = (ImageView) view.findViewById(R.id.retui);
		retuiButton.setOnClickListener(this);

		// The carousel request takes one argument, carouselParams[0].
		command = "seCarousel";
		carouselParams[0] = "聊场";
		requestTask = new TeamRequest(command, carouselParams, handler);
		// taskRunner.get() supplies the Runnable that performs the request; the thread is kept in
		// loadThread.
		loadThread = new Thread(requestTask.taskRunner.get());
		loadThread.start();
		rootView = view;
		return view;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	Thread refreshThread;

	/**
	 * A state of 0 shows the become-a-goddess prompt, and any other value shows the real-name
	 * prompt. The same state goes to HbIdentityClickListener so the action button can choose its
	 * path.
	 */
	public void showGoddessDialog(final int state, View parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View popupView = inflater.inflate(R.layout.no_goddess_01198, null);
		TextView hbTip = (TextView) popupView.findViewById(R.id.tishi_context);
		TextView hbIdentity = (TextView) popupView.findViewById(R.id.look);
		TextView hbCancel = (TextView) popupView.findViewById(R.id.become_goddess);

		if (state == 0) {
			hbTip.setText("你还不是认证女神,成为女神可无限申请上热榜,接单不断噢!");
			hbCancel.setText("成为女神");

		} else {
			hbTip.setText("你还没有通过实名认证,认证通过后可以无限制打招呼,接单不断哦!");
			hbCancel.setText("去认证");

		}
		hbIdentity.setOnClickListener(new HbCancelClickListener(this));
		hbCancel.setOnClickListener(new HbIdentityClickListener(this, state));
		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				true);

		popupWindow.setFocusable(true);
		WindowManager.LayoutParams lp = this.getActivity().getWindow()
				.getAttributes();
		// Dims the whole activity window to 40% opacity while the popup is up.
		lp.alpha = 0.4f;
		this.getActivity().getWindow().setAttributes(lp);
		// A focusable PopupWindow needs a background drawable to close on an outside touch on
		// older platform versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		int x = wm.getDefaultDisplay().getWidth() / 2;
		int popupwidth = popupWindow.getWidth() / 2;
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
		// The dismiss listener is registered after showAtLocation; it still fires on any later
		// dismiss.
		popupWindow.setOnDismissListener(new PopupAlphaResetListener(this));
	}

	/**
	 * Sizes a ListView to fit every row without scrolling. It measures each item and adds dividers
	 * between rows (count - 1) plus top and bottom padding. Example: 3 rows of 40px, divider 2 and
	 * no padding give 124.
	 */
	public void setListViewHeight(ListView listView) {
		android.widget.ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			// pre-condition
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(1, 1);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1)) + listView.getPaddingTop() + listView.getPaddingBottom();
		listView.setLayoutParams(params);
	}

	/**
	 * 热榜申请
	 *
	 * @param state  距离下次申请的剩余分钟数
	 * @param parent
	 */
	public void showRankingDialog(String state, View parent) {
		// The state text is inserted as is; onClick passes levelCode "1" to "4" as the minutes
		// still to wait.
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View popupView = inflater.inflate(R.layout.a_nvhsen_retui_tishi, null);
		TextView minute = (TextView) popupView.findViewById(R.id.evaluate);
		TextView feedback = (TextView) popupView.findViewById(R.id.sure);

		minute.setText("您已进入首页推荐榜单,距离下次申请时间还有" + state + "分钟!");

		feedback.setOnClickListener(new HbDismissClickListener(this));
		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				true);

		popupWindow.setFocusable(true);
		WindowManager.LayoutParams lp = this.getActivity().getWindow()
				.getAttributes();
		lp.alpha = 0.4f;
		this.getActivity().getWindow().setAttributes(lp);
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
		WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
		// Gravity.CENTER with an x offset of 252 places the popup 252px right of the centre.
		popupWindow.showAtLocation(parent, Gravity.CENTER, 252, 0);
		popupWindow.setOnDismissListener(new HbDismissListener(this));
	}

	@Override
	public void onRefresh() {
		swipeRefreshLayout.setRefreshing(true);
		// page must be reset before loadRecommendList copies it into requestParams[1].
		page = 1;
		loadRecommendList();
	}

	@Override
	public void onPageSelected(int position) {
		System.out.println("onPageSelected: " + position);
		// Maps the virtual page back to a banner index; with 4 banners, position 5000001 selects
		// dot 1. The old dot is then disabled and the new one enabled.
		int newPosition = position % bannerViews.size();
		// 把当前选中的点给切换了
		dotsLayout.getChildAt(currentDot).setEnabled(false);
		dotsLayout.getChildAt(newPosition).setEnabled(true);
		currentDot = newPosition;
		// 记录当前点位置
	}

	@Override
	public void onClick(View v) {
		// The retui button passes three gates. A non-host (Util.iszhubo not "1") gets prompt state
		// 0, and a host with Util.isrealname "0" gets state 1. Otherwise applications are limited
		// to one per 240 seconds.
		switch (v.getId()) {
			case R.id.retui:
				if (!"1".equals(Util.iszhubo)) {
					goddessState = 0;
					showGoddessDialog(goddessState, v);
				}else {
					if ("0".equals(Util.isrealname)) {
						goddessState = 1;
						showGoddessDialog(goddessState, v);
					}else {
						Calendar calendar = Calendar.getInstance();
						LogDetect.b(LogDetect.DataType.basicType,"cal","cal");
							long currentTimeMillis = System.currentTimeMillis();
							int mintue = calendar.get(Calendar.MINUTE);
							int second = calendar.get(Calendar.SECOND);
							// Both Util markers at -1 mean no application has gone through this
							// branch yet. The request is sent at once, and the minute, second and
							// time are recorded.
							if (Util.mintue_one == -1 && Util.second_one == -1) {
								Util.mintue_one = mintue;
								Util.second_one = second;
								Util.today_one = currentTimeMillis;
								command = "refresh_time";
								String[] refreshParams = {Util.userid};

								TeamRequest refreshRequest = new TeamRequest(command, refreshParams, handler);

								Thread thread = new Thread(new Thread(refreshRequest.taskRunner.get()));
								thread.start();
							} else {
								// Whole seconds since the last accepted application, measured from
								// Util.today_one.
								startTime = currentTimeMillis - Util.today_one;
								elapsedSeconds = startTime / 1000;
								// 距上次申请不足 4 分钟时只提示剩余分钟数
								if (elapsedSeconds < 240) {
									// The ranges overlap and later checks overwrite earlier ones,
									// so 60s gives "3", 120s gives "2" and 180s gives "1". For
									// example, 75s elapsed shows 3 minutes left.
									if (elapsedSeconds <= 60) {
										levelCode = "4";
									}
									if (60 <= elapsedSeconds && elapsedSeconds <= 120) {
										levelCode = "3";
									}
									if (120 <= elapsedSeconds && elapsedSeconds <= 180) {
										levelCode = "2";
									}
									if (elapsedSeconds >= 180) {
										levelCode = "1";
									}
									showRankingDialog(levelCode, v);
								} else {
									// After 240 seconds the timestamp is reset before sending, so
									// the next tap starts a new waiting window.
									Util.today_one = currentTimeMillis;
									command = "refresh_time";
									String[] refreshParams = {Util.userid};

									TeamRequest refreshRequest = new TeamRequest(command, refreshParams, handler);

									Thread thread = new Thread(new Thread(refreshRequest.taskRunner.get()));
									thread.start();
								}
							}

					}
				}

				break;


		}
	}

	/**
	 * Fakes an endless carousel. It reports Integer.MAX_VALUE pages and reuses the same ImageViews
	 * by modulo, so a view removed in destroyItem is added again when its position comes back.
	 */
	class BannerPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return Integer.MAX_VALUE;

		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Items are the ImageViews themselves, so an identity check is enough.
			return arg0 == arg1;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			System.out.println("instantiateItem初始化: " + position);
			position = position % bannerViews.size();
			ImageView imageView = bannerViews.get(position);
			container.addView(imageView);
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			System.out.println("destroyItem销毁: " + position);
			if (container != null && object != null) {
				container.removeView((View) object);
			}
		}
	}
}
