/*
 * Shows a recommendation screen made of a swipe-refreshable list fed by background TeamRequest
 * jobs, an endless image carousel with page dots, and a set of dimmed popup dialogs. Each request
 * is built from requestType plus a parameter array and posts its result to messageHandler, so
 * responses are handled there rather than here. Paging state is pageNumber, which both refresh and
 * the ask_for_chat broadcast reset to 1 before reloading. The show*Popup methods each replace the
 * shared popupWindow field and dim the activity window to alpha 0.4, and the dismiss listener
 * attached to each popup is what restores the window. The ranking button in onClick allows at most
 * one refresh_time request per 240 seconds, using timestamps kept in Util.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.chat.invite.XmppInviteSender;
import app.chat.send.XmppMessageSender;
import app.adapter.TeamRequest;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.interface3.ResultCallback;
import com.net.meetu.redirect.resolverC.getset.UserProfile;
import com.net.meetu.redirect.resolverC.interface4.RecommendListAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

public class RecommendFragment3 extends Fragment implements ViewPager.OnPageChangeListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener
{

	
	private View rootView;
	RecyclerView recommendList;
	Context context;

	private ImageView recommendImage;

	Intent launchIntent;
	GridLayoutManager gridLayoutManager;
	/**
	 * Message and invite senders for the current target; the letter, VIP and upgrade popups
	 * rebuild both from targetSex, targetId and targetName.
	 */
	XmppMessageSender letterRequest;
	XmppInviteSender videoRequest;
	UserProfile selectedUser;
    private ResultCallback<String> pickerValues;
    ArrayList<UserProfile> goddessList;
	ArrayList<UserProfile> userList;
	RecommendListAdapter recommendAdapter;
	/**
	 * Shared slot for the most recent popup; every show method overwrites it, so only the latest
	 * popup is reachable through this field.
	 */
	PopupWindow popupWindow;
	TeamRequest dataRequest;
	Thread loadThread;
	private DisplayImageOptions imageOptions;
	// 底部小点的图片
	private LinearLayout dotsLayout;
	private TextView messageText;
	private String[] titles;

	/**
	 * One ImageView per carousel entry, reused for every pager position that maps to it; it must
	 * be non-empty before the pager asks for pages, because positions are reduced modulo its size.
	 */
	private ArrayList<ImageView> carouselViews;
	private int[] carouselSize;
	private ViewPager carouselPager;
	private int selectedPosition;
	private long elapsedMillis;
	private long elapsedSeconds;
	JSONObject userJson;

	private ListView listView;	
	private String sexText;

	SwipeRefreshLayout refreshLayout;
	private TeamRequest refreshRequest;
	Thread refreshThread;
	private String heightText;

	String keyword = "";	
	boolean hasMore = true;
	int selectedIndex = 0;
	/**
	 * The target fields start empty and are filled only by showLetterPopup, so the VIP and upgrade
	 * popups build their senders with empty strings until a letter popup has been shown.
	 */
	private String targetSex = "";
	private String targetName = "";
	private String targetId = "";
	String targetHead="";
	/**
	 * Arguments for the kuailiao list request; loadRecommendList writes the page number into index
	 * 0.
	 */
	String[] requestParams = new String[2];

	String requestType = "";
	String cityText = "";

	/**
	 * Page requested by loadRecommendList; refresh and the ask_for_chat broadcast both reset it to
	 * 1.
	 */
	int pageNumber = 1;
	int rankingStatus = 0;

	/**
	 * The single argument of the seCarousel request sent from onCreateView.
	 */
	String[] titleParams = new String[1];
	String areaText = "";

	String resultText = "";
	View footerView = null;
	private String countdownMinutes = "";
	private int vipFlag = 0;
	int displayMode = 0;
	int loadState = 0;

	/**
	 * Index of the dot currently enabled in dotsLayout, so onPageSelected can disable that dot
	 * before enabling the new one.
	 */
	private int currentDot = 0;
	
	boolean isLoading = false;

	/**
	 * All background requests in this fragment post their results here; it is created with the
	 * fragment, so it exists before any request starts.
	 */
	Handler messageHandler = new ListMessageHandler(this);

	/**
	 * Held so that onDestroyView unregisters the same instance that onCreateView registered.
	 */
	private AskForChatReceiver receiver;

	private void resetCarousel()
	{

		// Marks the first dot as current and resets currentDot to match.
		dotsLayout.getChildAt(0).setEnabled(true);
		currentDot = 0;

		carouselPager.setAdapter(new CarouselPagerAdapter());


		int idx = Integer.MAX_VALUE / 2 % carouselViews.size();

		// Starting at item 5000000 of an effectively endless adapter leaves room to swipe
		// backwards as well as forwards; with 3 images, that item shows image 5000000 % 3 = 2.
		carouselPager.setCurrentItem(5000000);


	}

	private void buildDots()
	{
		titles  = new String[] {};


		carouselViews = new ArrayList<ImageView>();
		// Builds one carousel image and one dot per entry in userList, so 3 users give 3 images
		// and 3 dots.
		for (int i = 0; i <userList.size(); i++)
		{
			ImageView im1 = new ImageView(context);
			im1.setScaleType(ImageView.ScaleType.FIT_XY);

			// A head picture value containing http is loaded as given; any other value is treated
			// as a file name under the server's image path on port 8090.
			if(userList.get(i).getHeadPic().toString().contains("http"))
				ImageLoader.getInstance().displayImage(""+userList.get(i).getHeadPic().toString(), im1, imageOptions);
			else
				ImageLoader.getInstance().displayImage("http://" + Util.serverIP + ":8090/img/imgheadpic/"+userList.get(i).getHeadPic().toString(), im1, imageOptions);


			carouselViews.add(im1);

			View v = new View(context);
			v.setBackgroundResource(R.drawable.chat_icon_schedule_location); 			// 给小点设置一个样式
			// Dots are 15 by 15 pixels and are spaced 10 pixels apart, because every dot except
			// the first gets a left margin.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
			if (i != 0)
				params.leftMargin = 10;
			// All dots start disabled; the enabled one marks the current page.
			v.setEnabled(false);
			
			dotsLayout.addView(v, params); 			// 添加一个小点到LinearLayout中

		}
	}

	public void loadRecommendList()
	{
		
		// Sends the kuailiao request for the current pageNumber, and the result arrives through
		// messageHandler.
		requestType = "kuailiao";
			
		requestParams[0] = "" + pageNumber;
		
		TeamRequest listRequest = new TeamRequest(requestType,requestParams, messageHandler);
		// taskRunner.get() supplies the Runnable that performs the request, and starting it on a
		// new thread keeps the work off the main thread.
		new Thread(new Thread(listRequest.taskRunner.get())).start();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// context comes from the host activity here and is later used by the popup, receiver and
		// request code, so those methods depend on onCreateView having run first.
		context = this.getActivity();
		rootView = inflater.inflate(R.layout.chat_boy_recommend_list_01198, null);
		recommendList = (RecyclerView)rootView.findViewById(R.id.theme_grre);
		refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshLayout);
		// This fragment handles swipe-to-refresh itself, through onRefresh.
		refreshLayout.setOnRefreshListener(this);
		// 设置加载进度条的颜色，四个，
		refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,android.R.color.holo_green_light);


		recommendImage = (ImageView)rootView.findViewById(R.id.retui);
		recommendImage.setOnClickListener(this);


		// Starts the seCarousel request with a single title argument; as with every request here,
		// its answer goes to messageHandler.
		requestType = "seCarousel";
		titleParams[0] = "聊场";
		dataRequest = new TeamRequest(requestType,titleParams, messageHandler);
		loadThread = new Thread(dataRequest.taskRunner.get());
		loadThread.start();
        
        // Registers for the ask_for_chat broadcast, which reloads the first page of the list.
        receiver = new AskForChatReceiver();
        IntentFilter i = new IntentFilter("ask_for_chat");        
        context.registerReceiver(receiver, i);
				
		return rootView;
	}
	
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// The receiver is set to null after unregistering, so a second onDestroyView does not
		// unregister it again, which the platform rejects with an exception.
		if (receiver != null)
		{
			context.unregisterReceiver(receiver);
			receiver = null;
		}
	}

	/**
	 * Endless pager adapter that maps any position onto carouselViews by modulo.
	 */
	class CarouselPagerAdapter extends PagerAdapter
	{
		@Override
		public int getCount()
		{
			// Reporting Integer.MAX_VALUE pages lets the user keep swiping in either direction
			// without reaching an end.
			return Integer.MAX_VALUE;
		}

		@Override
		public boolean isViewFromObject(View view, Object object)
		{
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position)
		{
			System.out.println("instantiateItem初始化: " + position);
			// Position 7 with 3 images shows image 7 % 3 = 1; an empty carouselViews makes this
			// modulo throw ArithmeticException.
			int targetIdx = position % carouselViews.size();
			ImageView iv = carouselViews.get(targetIdx);
			// The same ImageView serves many positions, so it is detached from any previous parent
			// first, because adding a view that still has a parent throws IllegalStateException.
			if (iv.getParent() != null)
				((ViewGroup) iv.getParent()).removeView(iv);
			container.addView(iv);
			return iv;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			System.out.println("destroyItem销毁: " + position);
			
			// There is nothing to remove when either argument is null.
			if(null == container || null == object)
				return;
			
			container.removeView((View) object);
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0)
	{

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2)
	{

	}

	public void showGoddessPopup(int explainType, View view)
	{



		String goddessExplain = "";
		String mButtonText = "";
		View contentView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.no_goddess_01198, null);
		final TextView goddess_explanation = (TextView)contentView.findViewById(R.id.tishi_context);
		final TextView mLookGiftButton = (TextView)contentView.findViewById(R.id.look);
		final TextView mBecomeButton = (TextView)contentView.findViewById(R.id.become_goddess);


		// explainType 0 shows the become-a-goddess wording and button text; any other value shows
		// the real-name verification wording.
		if(explainType==0)
		{
			goddessExplain= "你还不是认证女神,成为女神可无限申请上热榜,接单不断噢!";
			mButtonText= "成为女神";
		}
		else
		{
			goddessExplain= "你还没有通过实名认证,认证通过后可以无限制打招呼,接单不断哦!";
			mButtonText= "去认证";
		}
		goddess_explanation.setText(goddessExplain);
		mBecomeButton.setText(mButtonText);



		// Both buttons get listeners that hold this fragment, and the main button also receives
		// explainType, so it handles the same case the text describes.
		mLookGiftButton.setOnClickListener(new PopupCloseClickListener2(this));

		mBecomeButton.setOnClickListener(new IdentityChoiceClickListener(this, explainType));

		
		
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);

		// Dims the whole activity window to 40 percent opacity while the popup is up; the dismiss
		// listener set below is responsible for undoing it.
		final WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
		lp.alpha = 0.4f;
		getActivity().getWindow().setAttributes(lp);

		// A background drawable is set so the focusable popup can be closed by an outside touch or
		// by pressing back on platform versions that require one.
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth() / 2;
		int popwidth = popupWindow.getWidth() / 2;

		//居中
		popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

		// Unlike the letter, VIP and upgrade popups, this one restores the window through
		// OwnerPopupRestoreListener.
		popupWindow.setOnDismissListener(new OwnerPopupRestoreListener(this));

	}


    public void showLetterPopup(View view,UserProfile tempItem)
    {
        
        LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.a_dazhaohu_01182, null);        
    	
		// Records the chosen user's sex, name and id in fields that the VIP and upgrade popups
		// later reuse for their senders.
		targetSex=tempItem.getSex().toString();
		
		targetName = tempItem.getName().toString();
		targetId = tempItem.getId().toString();

        TextView letter = (TextView)contentView.findViewById(R.id.letter);
        TextView video =   (TextView)contentView.findViewById(R.id.video);
        TextView send =  (TextView)contentView.findViewById(R.id.send);
        EditText edit = (EditText)contentView.findViewById(R.id.edit);
        ImageView quxiao = (ImageView)contentView.findViewById(R.id.quxiao);
        LinearLayout tishi_video = (LinearLayout)contentView.findViewById(R.id.video_tishi);
        letter.setOnClickListener(new ToggleTabListener(this, letter, video, edit, tishi_video));
        quxiao.setOnClickListener(new PopupCloseClickListener2(this));
        // Senders are rebuilt for this target before the popup opens, replacing any built for an
        // earlier target.
        letterRequest = new XmppMessageSender(context,targetSex,targetId,targetName);
        videoRequest = new XmppInviteSender(context,targetSex,targetId,targetName);
        video.setOnClickListener(new VideoTabClickListener(this, letter, video, edit, tishi_video));
        
        send.setOnClickListener(new InputConfirmClickListener(this, edit));
        
        
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.4f;
        getActivity().getWindow().setAttributes(lp);
        
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager wm = (WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE);
        // Shown centred with a 252 pixel horizontal offset, the same offset that the ranking, VIP
        // and upgrade popups use.
        popupWindow.showAtLocation(view, Gravity.CENTER, 252, 0);
        
        // WindowDimRestoreListener returns the window alpha to 1 when this popup closes.
        popupWindow.setOnDismissListener(new WindowDimRestoreListener(this));
    }
	
    
	/*设置ListView的高度
   * 参数：ListView对象*/
	public void adjustListViewHeight(ListView listView)
	{
	    // Sets the ListView's height to fit every row, so the list does not scroll on its own;
	    // without an adapter the height is left unchanged.
	    ListAdapter listAdapter = listView.getAdapter();
	    if (listAdapter == null)
	    	return ;

	    int totalHeight = 0;
	    for (int i = 0; i < listAdapter.getCount(); i++ ) 
	    { // listAdapter.getCount()返回数据项的数目
	            // Each row is built without a recycled view and measured on its own, so the cost
	            // grows with the number of items.
	            View listItem = listAdapter.getView(i, null, listView);
	            listItem.measure(1, 1); // 计算子项View 的宽高
	            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
	    }
	    ViewGroup.LayoutParams params = listView.getLayoutParams();
	    // Dividers number one fewer than rows because they sit between rows; 3 rows of 100 pixels
	    // with 2 pixel dividers and no padding give 300 + 2 * 2 = 304.
	    params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1))+listView.getPaddingTop()+listView.getPaddingBottom();
	    listView.setLayoutParams(params);
	}
	public void showRankingPopup(String time,View view)
	{
		LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View contentView = inflater.inflate(R.layout.a_nvhsen_retui_tishi, null);
		TextView evaluate = (TextView)contentView.findViewById(R.id.evaluate);
		TextView sure = (TextView)contentView.findViewById(R.id.sure);


		// time is the minutes-left string computed in onClick, placed into a message saying the
		// user is already on the homepage recommendation list.
		evaluate.setText("您已进入首页推荐榜单,距离下次申请时间还有"+time+"分钟!");
		
		sure.setOnClickListener(new PopupCloseClickListener2(this));
		
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);
		
		WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
		lp.alpha = 0.4f;
		getActivity().getWindow().setAttributes(lp);
		
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
		WindowManager wm = (WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE);
		popupWindow.showAtLocation(view, Gravity.CENTER, 252, 0);


		popupWindow.setOnDismissListener(new OwnerPopupRestoreListener(this));
	}



	public void showVipPopup(View view)
	{



		LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View contentView = inflater.inflate(R.layout.no_goddess_01182, null);
		final TextView mBecomeButton = (TextView)contentView.findViewById(R.id.become_vip);
		final TextView mLookGiftButton = (TextView)contentView.findViewById(R.id.look);
		// showUpgradePopup is identical to this method except that its main button uses
		// IdentityApproveClickListener2.
		mBecomeButton.setOnClickListener(new IdentityApproveClickListener(this));


		mLookGiftButton.setOnClickListener(new PopupCloseClickListener2(this));

		// Rebuilds the senders from the target fields as showLetterPopup last set them; before any
		// letter popup, they are empty strings.
		letterRequest = new XmppMessageSender(context,targetSex,targetId,targetName);
		videoRequest = new XmppInviteSender(context,targetSex,targetId,targetName);
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);

		WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
		lp.alpha = 0.4f;
		getActivity().getWindow().setAttributes(lp);

		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
		WindowManager wm = (WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE);
		popupWindow.showAtLocation(view, Gravity.CENTER, 252, 0);


		popupWindow.setOnDismissListener(new WindowDimRestoreListener(this));
	}





	public void showUpgradePopup(View view)
	{
		LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View contentView = inflater.inflate(R.layout.no_goddess_01182, null);
		final TextView mBecomeButton = (TextView)contentView.findViewById(R.id.become_vip);
		final TextView mLookGiftButton = (TextView)contentView.findViewById(R.id.look);

		// This listener is the only difference from showVipPopup; the layout, senders and dimming
		// are the same.
		mBecomeButton.setOnClickListener(new IdentityApproveClickListener2(this));


		mLookGiftButton.setOnClickListener(new PopupCloseClickListener2(this));

		letterRequest = new XmppMessageSender(context,targetSex,targetId,targetName);
		videoRequest = new XmppInviteSender(context,targetSex,targetId,targetName);
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);

		WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
		lp.alpha = 0.4f;
		getActivity().getWindow().setAttributes(lp);

		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
		WindowManager wm = (WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE);
		popupWindow.showAtLocation(view, Gravity.CENTER, 252, 0);


		popupWindow.setOnDismissListener(new WindowDimRestoreListener(this));
	}



	@Override
	public void onRefresh()
	{
		refreshLayout.setRefreshing(true);
		
		// Pull-to-refresh always restarts from the first page.
		pageNumber = 1;
		loadRecommendList();
	}
	/**
	 * Reloads the first page whenever an ask_for_chat broadcast arrives between onCreateView and
	 * onDestroyView.
	 */
	private class AskForChatReceiver extends BroadcastReceiver
	{
		 @Override
		 public void onReceive(Context context, Intent intent1)
		 {
			 pageNumber = 1;
			 loadRecommendList();			 
		 }
	}


	void resetState()
	{

	}

	@Override
	public void onPageSelected(int position)
	{
		System.out.println("onPageSelected: " + position);
		// Maps the pager position back to a dot index the same way the adapter does, so position
		// 5000000 with 3 images selects dot 2.
		int targetIdx = position % carouselViews.size();
		// The previous dot is cleared first, then the new one is enabled.
		dotsLayout.getChildAt(currentDot).setEnabled(false);
		
		dotsLayout.getChildAt(targetIdx).setEnabled(true);
		currentDot = targetIdx;
	}

	@Override
	public void onClick(View v) {
		// Only the ranking image is handled here.
		if(v.getId() == R.id.retui) {
			// When Util.iszhubo is "0" the popup is shown with type 0; otherwise users whose
			// Util.isrealname is not "0" get the ranking refresh, and everyone else sees the popup
			// with type 1.
			if("0".equals(Util.iszhubo))
				vipFlag=0;
			else
			{
				if(!"0".equals(Util.isrealname))
				{
					Calendar cal=Calendar.getInstance();
					LogDetect.log(LogDetect.DataType.basicType,"cal", "cal");
					long today=System.currentTimeMillis();
					int  mon = cal.get(Calendar.MINUTE);
					int  sec = cal.get(Calendar.SECOND);
					Thread loadThread;

					// Both markers at -1 means no refresh has been sent yet, so the request goes
					// out at once and the current minute, second and time are recorded.
					if(Util.mintue_one==-1&&Util.second_one==-1)
					{
						Util.mintue_one=mon;
						Util.second_one=sec;
						Util.today_one=today;

						requestType = "refresh_time";
						TeamRequest dataRequest = new TeamRequest(requestType, new String[] {Util.userid}, messageHandler);
						loadThread = new Thread(new Thread(dataRequest.taskRunner.get()));
					}
					else
					{
						//到下次刷新时间
						elapsedMillis = today-Util.today_one;
						// Seconds since the last refresh request, measured from the time kept in
						// Util.today_one.
						elapsedSeconds = elapsedMillis/1000;


						// Within 240 seconds of the last request no new request is sent; instead,
						// the popup shows the minutes left and the method returns.
						if (elapsedSeconds < 240) {
							// The ranges share boundary values and later checks win, so 45 s gives
							// 4, 60 s gives 3, 150 s gives 2 and 200 s gives 1.
							if (elapsedSeconds <= 60)
								countdownMinutes = "4";
							if (elapsedSeconds <= 120 && elapsedSeconds >= 60)
								countdownMinutes= "3";
							if (elapsedSeconds <= 180 && elapsedSeconds >= 120)
								countdownMinutes = "2";
							if (elapsedSeconds >= 180)
								countdownMinutes = "1";


							showRankingPopup(countdownMinutes, v);
							return;
						}

						// Once the wait has passed, the timestamp moves to now, which restarts the
						// 240 second window, and a new refresh_time request for Util.userid is
						// prepared.
						Util.today_one = today;
						requestType = "refresh_time";
						TeamRequest dataRequest = new TeamRequest(requestType, new String[]{Util.userid}, messageHandler);
						loadThread = new Thread(new Thread(dataRequest.taskRunner.get()));
					}
					// Either branch leaves a prepared thread, which is started here; the method
					// then returns without showing the goddess popup.
					loadThread.start();
					return;
				}
				// Reached only when Util.isrealname is "0".
				vipFlag=1;
			}

			showGoddessPopup(vipFlag,v);
		}
	}
	
	
}
