/*
 * Builds the recommended-users page. onCreateView inflates the layout and posts a delayed
 * RecommendLoadRunnable, and loadRecommendList fetches one page of results on a background thread,
 * handing TeamRequest uiHandler for the reply; swipe-to-refresh restarts this from page 1. A
 * banner ViewPager cycles through the listPagebanner images with a matching row of dots: buildDots
 * creates both, clearState attaches the adapter, and onPageSelected moves the enabled dot to
 * follow the page. Two dimmed popups, a countdown tip and a non-VIP prompt, share the single
 * popupWindow field, and a 90-second countdown bar is driven by the shared Timer.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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

public class RecommendFragment2 extends Fragment implements ViewPager.OnPageChangeListener, View.OnClickListener
,SwipeRefreshLayout.OnRefreshListener{

	Context context;//父类的context
	private View rootView;
	private RelativeLayout search_g;
	String userId;
	JSONObject responseJson;
	private ViewPager viewPager;    //广告Viewpager  
	private int[] colors;
	private ArrayList<ImageView> advList;
	private LinearLayout ll_point_container; // 点装成一个线性布局
	private String[] urls;
	private String temp;
	Intent iIn;
	RecyclerView recyclerView;
	private long lastClickTime;
	private long lastTime;
	GridLayoutManager gridLayoutManager;
	private DisplayImageOptions options;
	private ResultCallback<String> resultCallback;
	ArrayList<UserProfile> listPageData;
	//轮播条
	ArrayList<UserProfile> listPagebanner;
	//适配器
	ChatListAdapter listAdapter;
	private ImageView bannerImage;
	private ListView listView;
	PopupWindow popupWindow;
	private TextView errorText;
	TeamRequest requestTask;
	private TeamRequest vipRequestTask;
	Thread threadRequest;
	Thread threadRefresh;
	SwipeRefreshLayout refreshLayout;
	private int selectedPosition;
	String[] param=new String[2];
	/**
	 * Request parameters for the list call: loadRecommendList puts the page number in index 1 and
	 * the user id in index 2.
	 */
	String[] oparam=new String[3];
	String[] sparam=new String[1];
	String what="";
	String oldId="";
	String desString="";
	/**
	 * onRefresh resets this to 1 before reloading, and loadRecommendList sends it as a string.
	 */
	int pages=1;//请求的页数
	int allPage=0;
	int hideVip=0;
	boolean isFirst=true;
	String pageTitle="";
	/**
	 * Holds an image index rather than a raw pager position, so it can address a dot child
	 * directly.
	 */
	private int currentItem = 0; // 轮播条当前位置
	boolean isLoading=false;
	View emptyLL=null;
	private String imgSelectedUrl = "";
	Handler parentHandler=null;
	RelativeLayout hot_attentions=null;
	TextView tx_rttimes=null;//时间倒计时
	private TextView txt_attentions=null;
	/**
	 * A single Timer for the fragment's lifetime; setCountdownVisible schedules each new
	 * CountdownTask on it.
	 */
	final Timer time=new Timer();
	/**
	 * The task currently scheduled, kept so that the next show can cancel it before scheduling
	 * another.
	 */
	private CountdownTask countdownTask;
	/**
	 * Seconds shown in tx_rttimes; reset to 90 each time the countdown bar is shown.
	 */
	int countdownSeconds=90;
	/**
	 * Receives the replies of requests started by this fragment and runs the delayed first load.
	 */
	Handler uiHandler=new RecommendUiHandler(this);

	/**
	 * Attaches a fresh endless adapter and moves to a far-off start page with dot 0 enabled. It
	 * must run after buildDots, because it reads the first dot and divides by advList.size(),
	 * which must not be zero.
	 */
	private void clearState()
	{
		ll_point_container.getChildAt(0).setEnabled(true);
		currentItem = 0;
		viewPager.setAdapter(new MyPagerAdapter());
		int remainder = 1073741823 % advList.size();
		// start far from position 0 so the banner can be swiped both ways
		viewPager.setCurrentItem(5000000);
	}

	/**
	 * Creates one ImageView and one dot for each banner entry, in the same order, so image i and
	 * dot i share an index. Dots are appended to ll_point_container and all start disabled; only
	 * clearState and onPageSelected enable them.
	 */
	private void buildDots(){
		urls = new String[0];
		advList = new ArrayList<>();
		LogDetect.log(LogDetect.DataType.specialType, "---ll_point_container-----", Integer.valueOf(listPagebanner.size()));
		for(int i=0;i<listPagebanner.size();i++){
			ImageView imgView = new ImageView(context);
			imgView.setScaleType(ImageView.ScaleType.FIT_XY);
			
			// Paths that contain "http" are used as they are; any other path is treated as a file
			// name under the server's head-picture folder, built from Util.serverIP.
			if (listPagebanner.get(i).getImgpath().toString().contains("http")) {
				ImageLoader.getInstance().displayImage(listPagebanner.get(i).getImgpath().toString(), imgView, options);
			} else {
				ImageLoader.getInstance().displayImage("http://" + Util.serverIP + ":8090/img/imgheadpic/" + listPagebanner.get(i).getImgpath().toString(), imgView, options);
			}

			advList.add(imgView);
			
			View pviews = new View(context);  
	        pviews.setBackgroundResource(com.meyou.pro.R.drawable.chat_icon_schedule_location);  
	          
	        // Each dot is 15x15 px, and every dot after the first gets a 10 px left gap.
	        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(15, 15);  
	        if (i != 0) {  
	        	layoutParams.leftMargin = 10;
	        }  
	        
	        pviews.setEnabled(false);  
	        ll_point_container.addView(pviews, layoutParams); //添加到页面上 
		}
	}

	private int randomDelay()
	{
		// nextInt(7) yields 0 to 6, so the result ranges from 5 to 11 inclusive.
		return (new Random()).nextInt(7) + 5;
	}

    /**
     * 加载列表数据
     */
    public void loadRecommendList() {
        // Each call asks for page number pages; oparam[0] keeps whatever value it already holds.
        what = "seactive";
        oparam[1] = "" + pages;
        oparam[2] = Util.userid;
        TeamRequest request=new TeamRequest(what,oparam,uiHandler);
        // The request's runner is started on a new background thread, so the UI thread is never
        // blocked; TeamRequest was given uiHandler for its reply.
        new Thread(new Thread(request.taskRunner.get())).start();
    }

	void refreshView() {}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Views are looked up before any list or banner data exists; loading starts later, from
		// the posted runnable.
		super.onCreate(savedInstanceState);
		context=w();
		rootView= inflater.inflate(com.meyou.pro.R.layout.chat_boy_recommend_list_01198,null);
		recyclerView = (RecyclerView)rootView.findViewById(com.meyou.pro.R.id.theme_grre);
		refreshLayout = (SwipeRefreshLayout) rootView.findViewById(com.meyou.pro.R.id.refreshLayout);
		refreshLayout.setOnRefreshListener(RecommendFragment2.this);
		refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
				android.R.color.holo_green_light);
		hot_attentions=(RelativeLayout)rootView.findViewById(com.meyou.pro.R.id.hot_attentions);
		hot_attentions.setOnClickListener(this);
		// The countdown bar starts hidden until setCountdownVisible(true) shows it.
		hot_attentions.setVisibility(View.GONE);
		tx_rttimes=(TextView)rootView.findViewById(com.meyou.pro.R.id.txt_rttimes);
		txt_attentions=(TextView)rootView.findViewById(com.meyou.pro.R.id.txt_attentions);
		search_g = (RelativeLayout) rootView.findViewById(com.meyou.pro.R.id.search_g);
		search_g.setOnClickListener(this);
		// Posting with a 50 ms delay lets this method return rootView first, so the load runs once
		// the view is in place.
		uiHandler.postDelayed(new RecommendLoadRunnable(this), 50L);
		return rootView;
	}

	@Override
	public void onPageScrollStateChanged(int position) {
		
	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	public void setHandler(Handler handler) {
		parentHandler = handler;
	}

	/**
	 * Sets the list height to the summed height of all its items.
	 */
	public void setListViewHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		// Without an adapter, the list keeps its current height.
		if (adapter == null) {
			return;
		}
		// Every row is built through the adapter and measured. Example: three 100 px rows, a 2 px
		// divider and 10 px padding at top and bottom give 300 + 2*2 + 10 + 10 = 324 px.
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			item.measure(1, 1);
			totalHeight += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
		layoutParams.height = totalHeight + listView.getDividerHeight() * (adapter.getCount() - 1) + listView.getPaddingTop()
				+ listView.getPaddingBottom();
		listView.setLayoutParams(layoutParams);
	}

	/**
	 * Shows a centred tip giving the number of seconds left before the next application, and dims
	 * the window to 40% opacity while it is open. Closing is handed to TipSureClickListener and
	 * TipDismissListener, and the new popup replaces whatever popupWindow held.
	 */
	public void findPopup(String notice,View v){
		
		View popupvipLoading=((LayoutInflater)w()
	            .getSystemService("layout_inflater")).inflate(com.meyou.pro.R.layout.a_nvhsen_retui_tishi, null);
		
	    TextView tx_notice=(TextView)popupvipLoading.findViewById(com.meyou.pro.R.id.evaluate);
	    TextView tx_is=(TextView)popupvipLoading.findViewById(com.meyou.pro.R.id.sure);
	    tx_notice.setText("您已进入首页推荐榜单,距离下次申请时间还有"+notice+"秒!");
	    tx_is.setOnClickListener(new TipSureClickListener(this));
	    
	    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the final true makes the popup
	    // focusable.
	    popupWindow=new PopupWindow(popupvipLoading,-1,-2,true);
	    popupWindow.setFocusable(true);
	    WindowManager.LayoutParams layoutparams=w().getWindow().getAttributes();
	    layoutparams.alpha = 0.4F;
	    w().getWindow().setAttributes(layoutparams);
		   //让点击框框外面，popwindow自动消失
	    Drawable drawable = new BitmapDrawable(null, "");
	    popupWindow.setBackgroundDrawable(drawable);

	    WindowManager wm = (WindowManager) w().getSystemService(Context.WINDOW_SERVICE);
	    int width =252;
	    // Gravity.CENTER with an x offset of 252 px places the popup right of the window's centre.
	    popupWindow.showAtLocation(v, Gravity.CENTER, width,0);
	    popupWindow.setOnDismissListener(new TipDismissListener(this));
	}

	@Override
	public void onRefresh() {
		// Starts again from the first page; the spinner is switched on before the request thread
		// starts.
		refreshLayout.setRefreshing(true);
		 pages=1;
		 loadRecommendList();
	}

	@Override
	public void onPageSelected(int position) {
		
		System.out.println("onPageSelected: "+position);

		// Raw pager positions are huge, so they are folded to an image index: with 3 images,
		// position 5000001 gives 5000001 % 3 = 0, the first image and dot.
		position = position % advList.size();  
		// The previous dot is switched off before the new one is switched on, so when both indexes
		// are the same that dot ends up enabled.
		ll_point_container.getChildAt(currentItem).setEnabled(false);  
		ll_point_container.getChildAt(position).setEnabled(true);
		currentItem = position;
	}

	/**
	 * Uses the same dim-and-show steps as findPopup for the non-VIP prompt with its look and
	 * become-VIP actions; it is shown centred with no offset and also replaces popupWindow.
	 */
	public void showNotVipPopup(View v) {
		View popupView = ((LayoutInflater) context.getSystemService("layout_inflater"))
				.inflate(com.meyou.pro.R.layout.not_vip_01198, null);
		TextView lookText = (TextView) popupView.findViewById(com.meyou.pro.R.id.look);
		TextView becomeVipText = (TextView) popupView.findViewById(com.meyou.pro.R.id.become_vip);
		lookText.setOnClickListener(new NotVipLookClickListener(this));
		becomeVipText.setOnClickListener(new BecomeVipClickListener(this));
		popupWindow = new PopupWindow(popupView, -1, -2, true);
		popupWindow.setFocusable(true);
		WindowManager.LayoutParams layoutparams = w().getWindow().getAttributes();
		layoutparams.alpha = 0.4F;
		w().getWindow().setAttributes(layoutparams);
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
		int width = ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getWidth() / 2;
		int popupWidth = popupWindow.getWidth() / 2;
		popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
		popupWindow.setOnDismissListener(new NotVipDismissListener(this));
	}

	/**
	 * Shows the countdown bar and starts ticking it once a second, or hides it.
	 */
	public void setCountdownVisible(boolean show) {
		RelativeLayout layout = hot_attentions;
		// Returns without doing anything when the bar view has not been found yet, for example
		// before onCreateView has run.
		if (layout == null) {
			return;
		}
		if (show) {
			layout.setVisibility(View.VISIBLE);
			countdownSeconds = 90;
			tx_rttimes.setText(String.valueOf(countdownSeconds));
			// Cancelling the old task first keeps only one task ticking; cancelling a TimerTask
			// leaves the Timer itself usable for the next schedule.
			if (countdownTask != null) {
				countdownTask.cancel();
			}
			CountdownTask task = new CountdownTask(this);
			countdownTask = task;
			// Runs on the Timer's own thread, first after one second and then every second. Each
			// show replaces the previous task on the same Timer.
			time.schedule(task, 1000L, 1000L);
		} else {
			layout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
            case com.meyou.pro.R.id.hot_attentions:
                // Opens the visitors screen with an empty photo, vip_no_end set to 0 and the
                // gender extra set to "男" (male).
                Intent iIn = new Intent();
                iIn.setClass(context, My_visitor_01196A.class);
                iIn.putExtra("myphoto", "");
                iIn.putExtra("vip_no_end", 0);
                iIn.putExtra("gender", "男");
                startActivity(iIn);
			break;
            case com.meyou.pro.R.id.search_g:
			// The search screen is started from the stored context rather than from the fragment.
			Intent intent = new Intent(context, Aipeng_search_user_01168.class);
			context.startActivity(intent);
			break;
            default:
		}
	}

	// Endless banner adapter: positions wrap around the image list
	class MyPagerAdapter extends PagerAdapter {  

		@Override  
		public int getCount() {
			// Integer.MAX_VALUE pages make the banner practically endless; every position maps
			// back into advList by modulo.
			return Integer.MAX_VALUE;  
		}  
	  
		@Override  
		public Object instantiateItem(ViewGroup container, int position) { 
			System.out.println("instantiateItem初始化: "+position);
			// The same ImageView serves every position with the same remainder: with 4 images,
			// positions 2, 6 and 10 all use advList.get(2).
			position=position%advList.size();
			ImageView imageView = advList.get(position);
	        container.addView(imageView);  
	        return imageView;  
		}  

		@Override  
		public void destroyItem(ViewGroup container, int position, Object object) { 
			System.out.println("destroyItem销毁: "+position);
			// Removal is skipped when there is no container or page object.
			if (container != null && object != null) {
				container.removeView((View) object);
			}
		}  
	  
		@Override  
		public boolean isViewFromObject(View arg0, Object arg1) {
			// A page object is the ImageView itself, so an identity comparison is enough.
			return arg0 == arg1;  
		}  
	}  

}
