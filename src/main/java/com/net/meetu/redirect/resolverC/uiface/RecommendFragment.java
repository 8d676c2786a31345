/*
 * Fragment with a pull-to-refresh RecyclerView, an endless image banner with dot indicators, a
 * 90-second countdown panel and two dimming popups. Refreshing resets pageNumber to 1, and
 * requestRecommend runs a TeamRequest on a new thread whose results come back through uiHandler, a
 * BannerHandler bound to this fragment. The banner needs two steps in order: loadBannerImages
 * builds one ImageView and one dot per hotItems entry, then resetBanner installs the pager adapter
 * and enables the first dot. The countdown fields (countdownLayout, countdownText,
 * countdownSeconds, countdownTimer) are shared with helper tasks scheduled once a second.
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
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.net.meetu.redirect.resolverA.uiface.My_visitor_01196A;
import com.net.meetu.redirect.resolverC.getset.UserProfile;
import com.net.meetu.redirect.resolverC.interface4.ChatListAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;

import org.json.JSONObject;

public class RecommendFragment extends Fragment implements ViewPager.OnPageChangeListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener{
	@SuppressWarnings("unused")
	TeamRequest refreshTask;
	TeamRequest loadTask;
	PopupWindow popupWindow;
	
	String requestType="";
	String lastKeyword="";
	String lastMessage="";
	
	/**
	 * Page to request next; onRefresh resets it to 1 and requestRecommend sends it as
	 * requestParams[1].
	 */
	int pageNumber=1;
	int retryCount=0;
	/**
	 * Index of the enabled dot in dotContainer, kept as a banner index from 0 to
	 * bannerViews.size()-1 rather than a raw pager position.
	 */
	private int currentDot;
	private ViewPager bannerPager;
	int pageCount;
	private LinearLayout dotContainer;
	int counter=0;
	GridLayoutManager gridLayoutManager;
	private String lastText;
	private String cachedText="";
	String lastUrl="";
	private String[] bannerUrls;
	private int[] dotIds;
	private DisplayImageOptions imageOptions;
	private ArrayList<ImageView> bannerViews;
	private ListView listView;
	RecyclerView recyclerView;
	SwipeRefreshLayout swipeRefresh;
    Intent intent;
	Thread loadThread, refreshThread;
	View emptyView=null;
	private View root;
	ArrayList<UserProfile> hotItems, recommendItems;
    ChatListAdapter avatarOptions;
	Handler handler=null;
	RelativeLayout countdownLayout=null;
	TextView countdownText=null;
	private TextView titleText;
	View headerLayout;
	private ImageView headerImage;
	/**
	 * Single Timer shared with the countdown tasks; CountdownUpdater2 cancels it once
	 * countdownSeconds falls to zero or below.
	 */
	final Timer countdownTimer = new Timer();
	/**
	 * Seconds left on the countdown panel; setCountdownVisible resets it to 90 each time the panel
	 * is shown.
	 */
	int countdownSeconds=90;
	
	private long lastClickTime;
	private long lastRefreshTime;
	/**
	 * Receives the result of the TeamRequest started by requestRecommend and runs the
	 * CarouselLoader posted from onCreateView.
	 */
	Handler uiHandler=new BannerHandler(this);

	Context context;
	boolean hasMore=true;
	boolean loaded=false;
	private ResultCallback<String> requestCallback;
	String pageTitle;
    private TextView attentionText=null;
    JSONObject responseJson;
    
    
    /**
     * Must run after loadBannerImages, because it enables dot 0 and the adapter reads bannerViews.
     * Position 5000000 lies deep inside the adapter's Integer.MAX_VALUE range, so the user can
     * also swipe backwards for millions of pages; the image shown is 5000000 % size, for example
     * index 2 with 3 images.
     */
    private void resetBanner()
    {
    	dotContainer.getChildAt(0).setEnabled(true);
		currentDot=0;
		bannerPager.setAdapter(new ImagePagerAdapter());
		int max=Integer.MAX_VALUE;//从0 到 Integer.MAX_VALUE 的一个数, java里面最大的数是 : 2147483647, 也就是java 里面 , int 的最大范围;
		int start=max/2;  //中间数字 : 1073741823
		int startItem = start % bannerViews.size();
		int targetIndex=5000000 ;  //设置初始化的页面;
		bannerPager.setCurrentItem(targetIndex);
    	
    }
    /**
     * Needs a non-empty hotItems, because the pager adapter and onPageSelected take positions
     * modulo bannerViews.size(), and that throws ArithmeticException when the size is zero.
     */
    private void loadBannerImages() {
		bannerUrls = new String[]{};
		bannerViews = new ArrayList<ImageView>();
		// 2.准备数据
		LogDetect.b(LogDetect.DataType.specialType, "---ll_point_container-----",hotItems.size());
		for (int i = 0; i < hotItems.size(); i++) {
			ImageView imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// Image names without "http" are treated as file names and get the server's
			// head-picture path on port 8090 as a prefix.
			if(hotItems.get(i).getImageUrl().toString().contains("http"))
				ImageLoader.getInstance().displayImage(hotItems.get(i).getImageUrl().toString(), imageView,imageOptions);
			else
				ImageLoader.getInstance().displayImage("http://"+Util.serverIP+":8090/img/imgheadpic/"+hotItems.get(i).getImageUrl().toString(), imageView,imageOptions);
			
			bannerViews.add(imageView);
			
			// 7. 动态的创建点指示器;
			View ponitView = new View(context);
			ponitView.setBackgroundResource(R.drawable.chat_icon_schedule_location);
			
			// 点的规则
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
			// Dots are 15 by 15 pixels, and every dot after the first gets a 10-pixel left gap, so
			// n dots span 15n + 10(n-1) pixels, for example 65 for 3.
			if (i != 0) {
				params.leftMargin = 10;
			}

			// Every dot starts disabled; resetBanner and onPageSelected then enable one at a time.
			ponitView.setEnabled(false);

			// 5. 给容器中添加小点;
			dotContainer.addView(ponitView, params);

		}
	}
    /**
     * Returns a whole number from 5 to 11 inclusive, because nextInt(7) yields 0 through 6.
     */
    private int randomDelay()
    {
    	int nextInt=new Random().nextInt(7);
    	return 5+nextInt;
    	
    }
    
    /**
     * Fills only indexes 1 and 2 of the shared requestParams array, with the page number and user
     * id, then runs the request on its own thread; the reply is delivered to uiHandler.
     */
    public void requestRecommend()
    {
    	requestType="seactive";
    	requestParams[1]=""+pageNumber;
    	requestParams[2]=Util.userid;
    	TeamRequest requestTaskTwo = new TeamRequest(requestType,requestParams,uiHandler);
		Thread recommendThread=new Thread(requestTaskTwo.taskRunner.get());
		recommendThread.start();
    }
	String[] paramsTwo = new String[2];
	String[] requestParams = new String[3];
	String[] paramsOne = new String[1];
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
 		super.onCreate(savedInstanceState);
 		context =getActivity();
	    root = inflater.inflate(R.layout.chat_boy_recommend_list_011982, null);
	    recyclerView=(RecyclerView) root.findViewById(R.id.theme_grre);
	    swipeRefresh=(SwipeRefreshLayout) root.findViewById(R.id.refreshLayout);
	    swipeRefresh.setOnRefreshListener(this);
	    swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,android.R.color.holo_green_light);
	    countdownLayout=(RelativeLayout) root.findViewById(R.id.hot_attentions);
	    countdownLayout.setOnClickListener(this);
	    
	    // Hidden until setCountdownVisible(true); before this method runs, countdownLayout is null
	    // and setCountdownVisible returns without doing anything.
	    countdownLayout.setVisibility(View.GONE);
	    countdownText=(TextView) root.findViewById(R.id.txt_rttimes);
	    attentionText=(TextView) root.findViewById(R.id.txt_attentions);
		
		// Posts CarouselLoader to run 50 ms later on uiHandler, after root has already been
		// returned.
		uiHandler.postDelayed(new CarouselLoader(this), 50);
		
	    return root;
    }
    void clearState()
    {
    	
    }
    
    public void setHandler(Handler mHandler)
    {
    	this.handler=mHandler;
    }
    

    
    /**
     * Makes the ListView tall enough to show every row without scrolling: the sum of the item
     * heights, plus one divider between each pair of rows, plus top and bottom padding. For 3 rows
     * of 100 px, 2 px dividers and 8 px padding on each side, the height is 300 + 4 + 16 = 320.
     */
    public void fitListViewHeight(ListView mListView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = mListView.getAdapter();
        // With no adapter there is nothing to measure, so the layout is left unchanged.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // Each row is built fresh, with no recycled view, only so it can be measured, so the
            // cost grows with the item count.
            View listItem = listAdapter.getView(i, null, mListView);
            listItem.measure(1, 1);  // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight();  // 统计所有子项的总高度
        }
 
        ViewGroup.LayoutParams params = mListView.getLayoutParams();
        params.height = totalHeight + (mListView.getDividerHeight() * (listAdapter.getCount() - 1))+mListView.getPaddingTop()+mListView.getPaddingBottom();
       
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        mListView.setLayoutParams(params);
    }
	/**
	 * Shows a focusable, full-width popup telling the user how many seconds remain before the next
	 * application and dims the activity window to 40% alpha. The sure button closes it through
	 * CloseDialogListener, and WindowAlphaResetListener2 runs on dismiss.
	 */
	public void showTipPopup(String limitTime,View parent){
		LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
 		View view = layoutInflater.inflate(R.layout.a_nvhsen_retui_tishi, null);
 		TextView message=(TextView) view.findViewById(R.id.evaluate);
 		TextView sure=(TextView) view.findViewById(R.id.sure);
 		message.setText("您已进入首页推荐榜单,距离下次申请时间还有"+limitTime+"秒!");
 		sure.setOnClickListener(new CloseDialogListener(this));
 		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
 		popupWindow.setFocusable(true);//设置可点击
 		// 设置PopupWindow的背景颜色
 		WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
 		params.alpha = 0.4f;
 		getActivity().getWindow().setAttributes(params);
 		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
 		WindowManager manager =(WindowManager) getActivity().getSystemService(
 				Context.WINDOW_SERVICE);
 		// Centred on the parent's window but shifted 252 pixels along x.
 		popupWindow.showAtLocation(parent, Gravity.CENTER, 252,0);
 		popupWindow.setOnDismissListener(new WindowAlphaResetListener2(this));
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
		System.out.println("onPageSelected: " + position);	
		
		// Maps the huge pager position back to a banner index, for example position 5000001 with 4
		// images gives 1, then moves the enabled state from the old dot to that one.
		int newPosition=position % bannerViews.size();
		
		dotContainer.getChildAt(currentDot).setEnabled(false);
		dotContainer.getChildAt(newPosition).setEnabled(true);
		currentDot=newPosition;
	
	}
	@Override 
	public void onRefresh() {
		// Shows the spinner at once and reloads from the first page.
		swipeRefresh.setRefreshing(true);
		pageNumber=1;
		requestRecommend();
	} 
	/**
	 * Builds the same dimmed, full-width, centred popup as showTipPopup, but the look button goes
	 * to DismissClickListener4 and the become-VIP button goes to BecomeVipClickListener.
	 */
	public void showVipPopup(View parent) {
		LayoutInflater layoutInflater = (LayoutInflater) context
 		        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
 	View view = layoutInflater.inflate(R.layout.not_vip_01198, null);
 	TextView look=(TextView) view.findViewById(R.id.look);
 	TextView becomeVip=(TextView) view.findViewById(R.id.become_vip);
 	look.setOnClickListener(new DismissClickListener4(this));
 	becomeVip.setOnClickListener(new BecomeVipClickListener(this));
 	popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
 	popupWindow.setFocusable(true);//设置可点击
 	// 设置PopupWindow的背景颜色
 	WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
 	params.alpha = 0.4f;
 	getActivity().getWindow().setAttributes(params);
 	popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
 	WindowManager manager =(WindowManager) context.getSystemService(
 			Context.WINDOW_SERVICE);
 	int width = manager.getDefaultDisplay().getWidth();
 	int popWidth = width /2;
 	int halfPopupWidth = popupWindow.getWidth()/2;
 	popupWindow.showAtLocation(parent, Gravity.CENTER, 0,0);
 	popupWindow.setOnDismissListener(new WindowAlphaResetListener2(this));
	}
	
	/**
	 * Does nothing until onCreateView has assigned countdownLayout.
	 */
	public void setCountdownVisible(boolean visible)
	{
		RelativeLayout layout=countdownLayout;
		if(layout==null)
			return;
		if(visible){
			layout.setVisibility(View.VISIBLE);
			countdownSeconds=90;
			countdownText.setText(String.valueOf(countdownSeconds));
			// 每秒执行一次倒计时任务
			CountdownTask countdownTask=new CountdownTask(this);
			// First tick after one second, then one every second, all on the background thread of
			// the shared countdownTimer.
			countdownTimer.schedule(countdownTask,1000,1000);
		}
		else
		{
			layout.setVisibility(View.GONE);
		}
	}
	
    /**
     * Endless banner adapter: it reports Integer.MAX_VALUE pages but reuses the bannerViews list,
     * so each ImageView serves every position that has the same remainder modulo the list size.
     */
    class ImagePagerAdapter extends PagerAdapter {
		
    	// 1. 得到item的个数
    	@Override
    	public int getCount() {
    		return Integer.MAX_VALUE;
    	}

    	// 2. 比较 view , object
    	@Override
    	public boolean isViewFromObject(View view, Object object) {
    		return view == object;
    	}

    	// 3. 初始化某一个位置上的item
    	@Override
    	public Object instantiateItem(ViewGroup container, int position) {
    		System.out.println("instantiateItem初始化: "+position);	
    		int newPosition = position % bannerViews.size();
    		ImageView imageView = bannerViews.get(newPosition);
    		// A reused ImageView may still be attached for another position, and ViewGroup.addView
    		// throws if the child already has a parent, so it is detached first.
    		ViewGroup oldParent = (ViewGroup) imageView.getParent();
    		if (oldParent != null) {
    			oldParent.removeView(imageView);
    		}

    		container.addView(imageView);

    		return imageView;
    	}
    	
    	// 4. 销毁某一个位置上的item 
    	@Override
    	public void destroyItem(ViewGroup container, int position, Object object) {
    		System.out.println("destroyItem销毁: "+position);	
    		// Removing the view here lets instantiateItem attach the same ImageView again for a
    		// later position.
    		if (container != null && object != null) {
    			container.removeView((View) object);
    		} 
    	}
    }

	/**
	 * hot_attentions opens My_visitor_01196A with an empty photo, vip_no_end 0 and gender 男;
	 * search_g starts the user search screen through the fragment's context.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.hot_attentions:
			Intent intent = new Intent();
 	        intent.setClass(context,My_visitor_01196A.class);
			intent.putExtra("myphoto", "");
			intent.putExtra("vip_no_end", 0);
			intent.putExtra("gender", "男");
			startActivity(intent);
			break;
		case R.id.search_g:
			 Intent intentearch = new Intent(context,Aipeng_search_user_01168.class);
			context.startActivity(intentearch);
			break;
		}
	}
	
}
