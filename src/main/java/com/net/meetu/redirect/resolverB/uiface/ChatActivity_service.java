/*
 * Runs a one-to-one chat screen. onCreate reads the user's own identity from Util's static fields
 * and the peer from the intent extras "id", "nickname", "photo" and "type". It then builds the
 * message list, the emoji pager and the voice controls, registers two broadcast receivers, and
 * starts three background requests whose replies go to balanceHandler. The `messages` list is the
 * single store behind the adapter: broadcasts append to it, pull-down refresh prepends history
 * from MessageDao, and initWelcomeMessage seeds it with one greeting when it is empty. Most
 * actions check blacklistState first and then post a blacklist query whose callback continues the
 * flow, while sendByType routes an actual send by chatMode.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverB.openfire.infocenter.bean.Msg;
import com.net.meetu.redirect.resolverB.openfire.infocenter.view.DropdownListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 聊天界面
 */
@SuppressLint("SimpleDateFormat")
public class ChatActivity_service extends Activity implements View.OnClickListener,
		DropdownListView.OnRefreshListenerHead {

	float startX = 0;
	float startY = 0;
	ImageView shareImage;
	private LinearLayout backButton;
	private TextView titleView;
	private TextView inputHintView;
	LinearLayout faceContainer;
	private LinearLayout extraLayout;
	LinearLayout audioLayout;
	private ViewPager facePager;
	private LinearLayout faceDots;
	EditText inputBox;
	TextView sendButton;
	private ImageView faceButton;
	private TextView voiceButton;
	private TextView voiceTextButton;
	TextView voiceHintView;
	private MessageReceiver messageReceiver; // 新消息广播接收器
	private LayoutInflater inflater;
	private SimpleDateFormat timeFormat; // 日期格式
	private SimpleDateFormat fileTimeFormat;
	private app.chat.db.SessionDao contactLoader; // 会话联系人数据库操作类
	app.chat.db.MessageDao historyLoader; // 消息数据库操作类
	String userId;
	private String chatType=null;
	String peerId;
	private String nickname;
	private String headPic;
	String peerPhoto;
	String peerName;
	/**
	 * Created in initWelcomeMessage over the same `messages` instance, so any change to that list
	 * must be followed by notifyDataSetChanged before the view reflects it.
	 */
	com.net.meetu.redirect.resolverB.openfire.interface4.ChatMessageAdapter messageAdapter; // 消息视图的Adapter
	private DropdownListView messageList; // 消息视图
	/**
	 * Kept equal to messages.size() after every change to the list. initWelcomeMessage treats a
	 * value above 0 as "already seeded", and onRefresh passes messageCount - 1 to the history
	 * query.
	 */
	private int messageCount;
	String gender;
	String unreadCount = "0";
	private List<String> faceNames; // 表情图标名称集合
	private int faceColumns = 6; // 表情列数
	private int faceRows = 4; // 表情行数
	private List<View> facePages = new ArrayList<View>(); // 表情页界面集合
	Drawable voiceIcon;
	Drawable videoIcon;
	Drawable giftIcon;
	LinearLayout inputLayout;
	LinearLayout emojiLayout;
	/**
	 * The backing list shared with messageAdapter. Index 0 is the oldest message shown; onRefresh
	 * inserts older history at the front, and the receiver appends new messages at the end.
	 */
	List<Msg> messages = new ArrayList<Msg>();
	private int faceIndex = 0; // 表情下标
	LinearLayout picButton;
	LinearLayout cameraButton;
	Drawable pictureIcon; 
	Drawable cameraIcon; 
	Drawable faceIcon;
	private AnimationDrawable recordAnimation;
	private AnimationDrawable playAnimation;
	ArrayList<app.data.model.BalanceBean> queuedItems = new ArrayList<app.data.model.BalanceBean>();
	TextView sendLabel;
	int chargeType = 0; // 0:发消息; 1：发起视频邀请; 2:发起语音邀请; 3:求赏; 4:发送语音; 5：发送照片; 6:发送小视频
	int payTypeIndex = 0;
	StringBuffer textBuffer;
	StringBuffer partialBuffer;
	TextView voiceStatusView;
	LinearLayout titleLayout;
	int pendingPosition = 0;
	int giftPosition = 0;
	RelativeLayout chatRootLayout;
	private HomeKeyReceiver homeKeyReceiver;
	private RefreshReceiver refreshReceiver; // 刷新聊天广播接收器

	Chronometer callChronometer; // 通话计时器
	TextView callTipView; // 通话提示

	/**
	 * Handed to the message adapter as its last constructor argument when initWelcomeMessage
	 * builds it.
	 */
	String chatKey;

	int chatMode = 0; // 聊天模式 0：文本，1：语音，2：相册照片，3：拍照照片，4：私密小视频
	String priceText = "";
	String tempText = "";
	String extraText = "";
	String lastNote;
	String giftPrice;
	/**
	 * Compared against the label "移出黑名单". While it holds that label, the gift, call, picture,
	 * camera and send actions only show a toast. It starts empty, so those actions go ahead with
	 * their server check. It is also passed to showMoreMenu as the text of the blacklist entry.
	 */
	String blacklistState="";
	// 余额、视频价格；语音播放时本方气泡；余额不足弹窗的位置
	int selectedIndex;
	String fromName;
	TextView balanceView;
	/**
	 * Both anchors are pointed at chatRootLayout in onCreate, after initViews has looked that
	 * layout up.
	 */
	View callAnchorView, voiceCallAnchorView;


	/**
	 * Holds a reference to this activity; other code can post messages to it to reach the activity
	 * on the main thread.
	 */
	@SuppressLint("HandlerLeak")
	Handler messageHandler = new com.net.meetu.redirect.resolverB.uiface.GiftResultHandler(this);

	String imagePath;
	String cameraPhotoPath;
	private Uri photoUri; // 选择照片时返回的uri
	NumberPicker chargePicker; 
	String chargeText; 

	/**
	 * Receives the replies of every BlacklistRequest started here, and the message adapter gets it
	 * too, so replies from list items arrive at the same place.
	 */
	@SuppressLint("HandlerLeak")
	Handler balanceHandler = new com.net.meetu.redirect.resolverB.uiface.ChatMessageHandler(this);

	/**
	 * Passed to every SxUploadTask that uploads an album or camera photo.
	 */
	@SuppressLint("HandlerLeak")
	Handler uploadHandler = new com.net.meetu.redirect.resolverB.uiface.AvatarMessageHandler(this);

	/**
	 * Supplies the host and port that sendByType joins as "host:port" when sending a voice
	 * message.
	 */
	com.net.meetu.redirect.resolverB.openfire.interface4.ChatSession2 chatSession = new com.net.meetu.redirect.resolverB.openfire.interface4.ChatSession2();

	/**
	 * Text of the first entry in the more menu, passed together with blacklistState when the share
	 * icon is tapped.
	 */
	String shareTitle="";
	/**
	 * One field shared by every popup this class opens, so opening a new popup replaces the
	 * reference to the previous one.
	 */
	PopupWindow popupWindow;
	int lastPage=0;
	int lastIndex=0;

	int messagePage = 0;
	int pageIndex;
	boolean isVip = false;
	int faceOffset;

	private TextView voiceHintView1;

	app.chat.send.XmppMessageSender messageSender;

	Timer heartbeatTimer = new Timer();  
	Timer reconnectTimer = new Timer();  

	List<app.data.model.BalanceBean> pendingItems = new ArrayList<app.data.model.BalanceBean>();

	TimerTask countdownTask; 
	TimerTask sendTask; 

	// 表情页切换监听
	class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int position) {
		}

		@Override
		public void onPageScrolled(int position, float arg1, int arg2) {

		}

		/**
		 * Clears the selected state on every indicator dot, then selects the dot whose index
		 * equals the page. This relies on setupFacePager adding exactly one dot per page in page
		 * order; otherwise getChildAt returns null here.
		 */
		@Override
		public void onPageSelected(int position) {
			int loop = 0;
			while (loop < faceDots.getChildCount()) {
				faceDots.getChildAt(loop).setSelected(false);
				loop++;
			}
			faceDots.getChildAt(position).setSelected(true);

		}
	}

	/**
	 格式化通话时间，00:00
	 */
	public static String formatTime(int second) {
		// Zero and negative inputs short-circuit to "00:00" instead of producing negative digits.
		if (second <= 0) {
			return "00:00";
		}

		String content = "";
		int tempSecond = second;
		int durationSecond = 0;
		int durationMinute = 0; 

		// Splits the total into whole minutes and leftover seconds. For 125: minutes = 2, seconds
		// = 125 - 120 = 5, giving "02:05". Minutes are not capped, so 6000 gives "100:00".
		durationMinute = tempSecond / 60;
		if (durationMinute > 0) {
			tempSecond = tempSecond - 60 * durationMinute;
		}
		durationSecond = tempSecond;

		// Pads each part to two digits only when it is below 10; larger values are written as they
		// are.
		content += durationMinute >= 10 ? durationMinute + "" : "0" + durationMinute;
		content += ":";
		content += durationSecond >= 10 ? durationSecond + "" : "0" + durationSecond;

		return content;
	}

	/**
	 显示私密照片收费选择窗口
	 */
	void showPhotoChargePicker(View anchor) {
		// Inflated without a parent, so the layout only gets its real size once the PopupWindow
		// created below hosts it.
		@SuppressLint("InflateParams") final View view10 = LayoutInflater.from(this).inflate(R.layout.photo_charge_01201,
				null);
		view10.findViewById(R.id.tv_cancel).setOnClickListener(new ServiceCloseClickListener(this)
		);
		LogDetect.log(LogDetect.DataType.specialType, "Create_running_group_activity_01201——（）：",
				"时间--------");
		TextView mSure = view10.findViewById(R.id.tv_sure);
		Log.v("01201","tesldfl");
		chargePicker = view10.findViewById(R.id.charge_wheel);
		// Labels for the wheel: index 0 is "免费" (free), followed by coin prices in steps of 5.
		final String[] str = {"免费", "5", "10", "15", "20", "25", "30"};

		chargePicker.setDisplayedValues(str);
		// The wheel's values run from 1 to 7 and show str[value - 1], so the starting value 1
		// displays "免费". Changing min or max without resizing str makes NumberPicker reject the
		// displayed values.
		chargePicker.setMinValue(1);
		chargePicker.setMaxValue(str.length);
		chargePicker.setValue(1);
		chargePicker.setFocusable(true);
		chargePicker.setFocusableInTouchMode(true);
		// The same pickerListener instance serves both this picker and the video price picker, so
		// it cannot tell them apart by identity alone; both assign the shared chargePicker field.
		chargePicker.setOnValueChangedListener(pickerListener);
		//不循环滚动
		chargePicker.setWrapSelectorWheel(false);
//禁止编辑
		chargePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
// Recolours the private selection divider through reflection; if the platform lacks that field,
// the wheel keeps its default divider.
setDividerColor(chargePicker,Color.parseColor("#FFD101"));

		setPickerMargins(chargePicker);

		setDividerHeight(chargePicker);
		// The confirm listener receives the label array so it can turn the picker's 1-based value
		// back into a label.
		mSure.setOnClickListener(new ChatServicePhotoChargeClick(this, str)
		);

		//初始化弹出窗体
		popupWindow = new PopupWindow(view10, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		//设置popupWindow可获取焦点
		popupWindow.setFocusable(true);

		// Dims the whole activity window to 40% opacity while the popup is shown; the dismiss
		// listener registered below is the place to undo it.
		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		params.alpha = 0.4f;
		this.getWindow().setAttributes(params);

		// 设置背景图片，不能在布局中设置，要通过代码来设置
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));// 注意点
		WindowManager wm =(WindowManager)this.getSystemService(this.WINDOW_SERVICE);
		int xPos = wm.getDefaultDisplay().getWidth() / 2
				- popupWindow.getWidth() / 2;
		// Shown centred on the screen, shifted 252 pixels along x; the anchor only supplies the
		// window token.
		popupWindow.showAtLocation(anchor, Gravity.CENTER, 252, 0);

		popupWindow.setAnimationStyle(R.style.style);

		//设置popupWindow销毁的时候
		popupWindow.setOnDismissListener(new ChatServicePopupDismiss(this));
	}

	/**
	 显示更多菜单
	 */
	private void showMoreMenu(View anchor,String text,String text1) {
		// Builds the more menu with five entries: follow, report, blacklist, clear history and
		// personal page. Each gets a listener holding this activity.
		@SuppressLint("InflateParams") final View view = LayoutInflater.from(this).inflate(R.layout.poupwindow_more_01201,
				null);

		TextView follow = view.findViewById(R.id.guanzhu);
		TextView report = view.findViewById(R.id.jubao);
		TextView blacklist = view.findViewById(R.id.heimingdan);
		TextView cancel = view.findViewById(R.id.clear);
		TextView my_head = view.findViewById(R.id.gerenzhuye);

		// The follow and blacklist entries take their text from the caller, so their labels
		// reflect the current follow and blacklist state.
		follow.setText(text);
		blacklist.setText(text1);

		// The follow and blacklist listeners also receive their own TextView, which lets them
		// change that entry after a tap.
		follow.setOnClickListener(new FollowClickListener(this, follow)
		);

		report.setOnClickListener(new ReportClickListener2(this)
		);

				blacklist.setOnClickListener(new BlacklistClickListener(this, blacklist)
		);

		cancel.setOnClickListener(new ClearHistoryClickListener(this)
		);

		my_head.setOnClickListener(new ProfileClickListener(this)
		);

		//初始化弹出窗体
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		//设置popupWindow可获取焦点
		popupWindow.setFocusable(true);
		WindowManager wm =(WindowManager)this.getSystemService(this.WINDOW_SERVICE);
		int xPos = wm.getDefaultDisplay().getWidth() / 2
				- popupWindow.getWidth() / 2;
		// Unlike the picker and payment popups, this menu does not dim the window before it
		// appears.
		popupWindow.showAtLocation(anchor, Gravity.CENTER, 252, 0);

		popupWindow.setAnimationStyle(R.style.style);

		//设置popupWindow销毁的时候
		popupWindow.setOnDismissListener(new ActivityDismissListener(this));

		//在布局中设置一个根布局，设置点击事件，点击布局，popupWindow消失
		view.setOnTouchListener(new TouchDismissListener2(this)
		);

	}

	/**
	 将分割线设为红色
	 */

	private void tintDivider(NumberPicker picker) {

		// Looks up the private divider field by name. If the lookup fails, the stack trace is
		// printed and dividerField stays null, so the method does nothing.
		Field dividerField = null;
		try {
			dividerField = NumberPicker.class.getDeclaredField("mSelectionDivider");
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		if (dividerField != null) {
			dividerField.setAccessible(true);
			try {
				// The divider is replaced with an opaque red ColorDrawable.
				@SuppressLint("ResourceType") ColorDrawable colorDrawable = new ColorDrawable(0xFFFF0000);    //分割线颜色
				dividerField.set(picker, colorDrawable);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Scans all declared fields by name instead of calling getDeclaredField, so a missing field
	 * ends the loop quietly without an exception. It stops after the first match.
	 */
	public static void setDividerColor(NumberPicker numberPicker, int color) {
		Field[] pickerFields = NumberPicker.class.getDeclaredFields();
		for (Field pf : pickerFields) {
			if (pf.getName().equals("mSelectionDivider")) {
				pf.setAccessible(true);
				try {
					pf.set(numberPicker, new ColorDrawable(color));
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
				break;
			}
		}
	}

	/**
	 显示更新对话框
	 */
	private void showUpdateDialog(String messageContent) {

		// Used by onActivityResult after a picked local file or a recorded video returns; the
		// dialog is built from the dialog_update_video layout.
		View view = View.inflate(this, R.layout.dialog_update_video, null);
		final Dialog mDialog = new AlertDialog.Builder(this)
				.setView(view)
				.create();
		mDialog.setCancelable(false); // 设置点击屏幕不消失


		TextView txt_tip = view.findViewById(R.id.txt_tip);
		mDialog.show();
	}

	/**
	 * Hides the soft keyboard only when the window's soft input mode is not already STATE_HIDDEN
	 * and some view holds focus, because the window token comes from the focused view.
	 */
	public void hideKeyboard() {
		InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (getCurrentFocus() != null)
				manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),

						InputMethodManager.HIDE_NOT_ALWAYS);

		}

	}

	/**
	 非认证女神时权限窗口
	 */
	public void showNotGoddessWindow(int sendType, View anchor) {

		// Explains which action is limited to verified users. The text is chosen by sendType,
		// using the same codes as chargeType.
		View convertView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.not_goddes_01198, null);

		RelativeLayout lookLayout = convertView.findViewById(R.id.see_see);
		RelativeLayout becomeLayout = convertView.findViewById(R.id.become_goddes);
		TextView contentView = convertView.findViewById(R.id.info);

		// Codes 0 to 6 stand for message, video invite, voice invite, reward request, voice
		// message, private photo and private short video. Any other value keeps the layout's
		// default text.
		if (sendType == 0) {
			contentView.setText("你还不是认证女神,仅认证女神能发消息喔");
		}else if (sendType == 1){
			contentView.setText("你还不是认证女神,仅认证女神能发起视频邀请喔");
		}else if (sendType == 2){
			contentView.setText("你还不是认证女神,仅认证女神能发起语音邀请喔");
		}else if (sendType == 3){
			contentView.setText("你还不是认证女神,仅认证女神能求赏喔");
		}else if (sendType == 4){
			contentView.setText("你还不是认证女神,仅认证女神能发送语音消息喔");
		}else if (sendType == 5){
			contentView.setText("你还不是认证女神,仅认证女神能发送私密照片噢");
		}else if (sendType == 6){
			contentView.setText("你还不是认证女神,仅认证女神能发送私密小视频喔");
		}

		// The "look around" area and the "become verified" area each get a listener holding this
		// activity.
		lookLayout.setOnClickListener(new DismissServicePopupClickListener(this));

		becomeLayout.setOnClickListener(new CertifyClickListener(this));

		// 利用layout.xml文件，实例化一个popupwindow
		popupWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

		popupWindow.setFocusable(true);

		// 设置背景图片，不能在布局中设置，要通过代码来设置
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
		// 设置点击窗口外边窗口消失

		popupWindow.setOutsideTouchable(true);

		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		params.alpha = 0.4f;
		this.getWindow().setAttributes(params);

		// 设置背景图片， 必须设置，不然动画没作用

		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
		WindowManager wm =(WindowManager)this.getSystemService(this.WINDOW_SERVICE);
		int xPos = wm.getDefaultDisplay().getWidth() / 2
				- popupWindow.getWidth() / 2;
		popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);

		//设置popupWindow销毁的时候
		popupWindow.setOnDismissListener(new RestoreWindowAlphaListener(this));

	}

	/**
	 查看私密图片或视频的付费窗口
	 */
	public void showPayWindow(View anchor, int payType, int position) {

		// Offers to unlock a private image or video in the message at `position` for a price read
		// from that message's content.
		View convertView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.showpopupspwindow_pay_01201, null);

		TextView cancel = convertView.findViewById(R.id.cancel);
		TextView look = convertView.findViewById(R.id.look);
		TextView costView = convertView.findViewById(R.id.tt);
		TextView tipView = convertView.findViewById(R.id.ttt);

		// 消息内容以$$分隔，1为图片价格，2为视频价格
		String price;
		// The content is split on "$$", escaped because $ is special in a regex. Part 1 is the
		// image price and part 2 the video price; for content "pic$$5$$10", payType 0 gives "5"
		// and any other payType gives "10". Content with fewer parts throws
		// ArrayIndexOutOfBoundsException.
		if (payType == 0) {
			price = messages.get(position).getContent().split("\\$\\$")[1];
			costView.setText("查看私密图片消耗" + price + "金币");
		} else {
			price = messages.get(position).getContent().split("\\$\\$")[2];
			costView.setText("查看私密视频消耗" + price + "金币");
		}
		// The notice says private content is destroyed after viewing.
		tipView.setText("（私密信息，阅后即焚）");

		cancel.setOnClickListener(new ServiceCancelClickListener(this));

		// The confirm listener receives the price, the type and the list position, so it acts on
		// the same message that was shown.
		look.setOnClickListener(new PayOrderClickListener(this, price, payType, position));

		popupWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

		popupWindow.setFocusable(true);

		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		params.alpha = 0.4f;
		this.getWindow().setAttributes(params);

		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
		WindowManager wm =(WindowManager)this.getSystemService(this.WINDOW_SERVICE);
		int xPos = wm.getDefaultDisplay().getWidth() / 2
				- popupWindow.getWidth() / 2;
		popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);

		//设置popupWindow销毁的时候
		popupWindow.setOnDismissListener(new WindowAlphaResetListener(this));

	}

	/**
	 * Two-button popup from showpopupspwindow_black1_01201; it does not dim the window.
	 */
	void showVoiceChargeWindow(View anchor) {

		@SuppressLint("InflateParams") View convertView = LayoutInflater.from(this)
				.inflate(R.layout.showpopupspwindow_black1_01201, null);

		TextView see_see = convertView.findViewById(R.id.cancel);
		TextView look_vip = convertView.findViewById(R.id.look);

		see_see.setOnClickListener(new DismissPopupClickListener(this)
		);

		look_vip.setOnClickListener(new ServiceDismissClickListener2(this)
		);

		// 利用layout.xml文件，实例化一个popupwindow
		popupWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

		popupWindow.setFocusable(true);

		WindowManager wm =(WindowManager)this.getSystemService(this.WINDOW_SERVICE);
		int xPos = wm.getDefaultDisplay().getWidth() / 2
				- popupWindow.getWidth() / 2;

		popupWindow.showAtLocation(anchor, Gravity.CENTER, 252, 0);

		popupWindow.setAnimationStyle(R.style.style);

		//设置popupWindow销毁的时候
		popupWindow.setOnDismissListener(new ServiceDismissListener2(this));

	}

	/**
	 * Same structure as showVoiceChargeWindow with the showpopupspwindow_black2_01201 layout; its
	 * confirm button gets BlacklistAddClickListener.
	 */
	void showVideoChargeWindow(View anchor){

		@SuppressLint("InflateParams") View convertView = LayoutInflater.from(this)
				.inflate(R.layout.showpopupspwindow_black2_01201, null);

		TextView see_see = convertView.findViewById(R.id.cancel);
		TextView look_vip = convertView.findViewById(R.id.look);

		see_see.setOnClickListener(new ServiceDismissClickListener3(this));

		look_vip.setOnClickListener(new BlacklistAddClickListener(this));

		// 利用layout.xml文件，实例化一个popupwindow
		popupWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

		popupWindow.setFocusable(true);

		WindowManager wm =(WindowManager)this.getSystemService(this.WINDOW_SERVICE);
		int xPos = wm.getDefaultDisplay().getWidth() / 2
				- popupWindow.getWidth() / 2;

		popupWindow.showAtLocation(anchor, Gravity.CENTER, 252, 0);

		popupWindow.setAnimationStyle(R.style.style);

		//设置popupWindow销毁的时候
		popupWindow.setOnDismissListener(new ServicePopupDismissListener(this));

	}

	/**
	 * Casts the picker's layout params to LinearLayout.LayoutParams, so the picker must sit
	 * directly inside a LinearLayout or this throws ClassCastException.
	 */
	private void setPickerMargins(NumberPicker np2) {
		//从NumberPicker中获取LinearLayout对象,
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) np2.getLayoutParams();
		//重新设置左右间距
		layoutParams.setMargins(0, 0, 0, 0);
		// setMarginStart and setMarginEnd exist from API 17, so they are only called above that
		// level.
		if (Build.VERSION.SDK_INT > 17) {
			layoutParams.setMarginStart(0);//将起点位置重新设置成0
			layoutParams.setMarginEnd(0);//将终点位置重新设置成0
		}
	}

	/**
	 * Sets the private divider thickness to 1 pixel through reflection. The boxed Integer is
	 * unboxed into the int field by Field.set.
	 */
	private void setDividerHeight(NumberPicker np) {
		Field[] pickerFields = NumberPicker.class.getDeclaredFields();
		for (Field pf : pickerFields) {
			if (pf.getName().equals("mSelectionDividerHeight")) {
				pf.setAccessible(true);
				try {
					pf.set(np, 1);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
				break;
			}
		}

	}

	/**
	 * Shared by both price pickers; it is created together with the activity.
	 */
	private NumberPicker.OnValueChangeListener pickerListener = new ChatServiceNumberPickerListener(this);

	/**
	 * Same flow as showPhotoChargePicker, but with six labels (free, then 10 to 50 in steps of
	 * 10), so the wheel runs from 1 to 6.
	 */
	final void showVideoChargePicker(View anchor){

		@SuppressLint("InflateParams") final View view10 = LayoutInflater.from(this).inflate(R.layout.video_charge_01201,
				null);
		view10.findViewById(R.id.tv_cancel).setOnClickListener(new ServiceDismissClickListener3(this)
		);
		LogDetect.log(LogDetect.DataType.specialType, "Create_running_group_activity_01201——（）：",
				"时间--------");
		TextView mSure = view10.findViewById(R.id.tv_sure);
		chargePicker = view10.findViewById(R.id.charge_wheel);
		// str[value - 1] is displayed, so value 1 is free and value 6 is 50.
		final String[] str = {"免费", "10", "20", "30", "40", "50"};

		chargePicker.setDisplayedValues(str);
		chargePicker.setMinValue(1);
		chargePicker.setMaxValue(str.length);
		chargePicker.setValue(1);
		chargePicker.setFocusable(true);
		chargePicker.setFocusableInTouchMode(true);
		chargePicker.setOnValueChangedListener(pickerListener);
		chargePicker.setWrapSelectorWheel(false);
		chargePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		setDividerColor(chargePicker,Color.parseColor("#FFD101"));

		setPickerMargins(chargePicker);

		setDividerHeight(chargePicker);
		mSure.setOnClickListener(new ChargeOptionClickListener(this, str)
		);

		//初始化弹出窗体
		popupWindow = new PopupWindow(view10, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		//设置popupWindow可获取焦点
		popupWindow.setFocusable(true);

		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		params.alpha = 0.4f;
		this.getWindow().setAttributes(params);

		// 设置背景图片，不能在布局中设置，要通过代码来设置
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));// 注意点
		WindowManager wm =(WindowManager)this.getSystemService(this.WINDOW_SERVICE);
		int xPos = wm.getDefaultDisplay().getWidth() / 2
				- popupWindow.getWidth() / 2;
		popupWindow.showAtLocation(anchor, Gravity.CENTER, 252, 0);

		popupWindow.setAnimationStyle(R.style.style);

		//设置popupWindow销毁的时候
		popupWindow.setOnDismissListener(new ServiceDismissListener3(this));
	}

	/**
	 * Sends userId and peerId to the server on a new thread with mode "search_balance_status"; the
	 * reply reaches the activity through balanceHandler.
	 */
	private void queryBalance() {

		String[] send_msg = {userId, peerId};

		app.recharge.bills.BlacklistRequest request = new app.recharge.bills.BlacklistRequest("search_balance_status", send_msg, balanceHandler);
		Thread thread = new Thread(request.task);
		thread.start();

	}

	/**
	 * Same as queryBalance except for the mode string ending in 1; each numbered variant asks
	 * under its own mode, and balanceHandler receives whatever the request posts for it.
	 */
	final void queryBalance1() {

		String[] send_msg = {userId, peerId};

		app.recharge.bills.BlacklistRequest request = new app.recharge.bills.BlacklistRequest("search_balance_status1", send_msg, balanceHandler);
		Thread thread = new Thread(request.task);
		thread.start();

	}

	final void queryBalance2() {

		String[] send_msg = {userId, peerId};

		app.recharge.bills.BlacklistRequest request = new app.recharge.bills.BlacklistRequest("search_balance_status2", send_msg, balanceHandler);
		Thread thread = new Thread(request.task);
		thread.start();

	}

	final void queryBalance3() {

		String[] send_msg = {userId, peerId};

		app.recharge.bills.BlacklistRequest request = new app.recharge.bills.BlacklistRequest("search_balance_status3", send_msg, balanceHandler);
		Thread thread = new Thread(request.task);
		thread.start();

	}

	final void queryBalance4() {

		String[] send_msg = {userId, peerId};

		app.recharge.bills.BlacklistRequest request = new app.recharge.bills.BlacklistRequest("search_balance_status4", send_msg, balanceHandler);
		Thread thread = new Thread(request.task);
		thread.start();

	}

	/**
	 执行智能发送
	 */
	final void sendByType() {
		// 对女神权限进行判断
		if ("女".equals(Util.gender)) {
			// Only female users whose Util.iszhubo is "1" send directly; other female users see
			// the restriction popup, and all other users go through the balance query.
			if ("1".equals(Util.iszhubo)) {
				// chatMode selects the payload: 0 text, 1 voice, 2 album photo, 3 camera photo, 4
				// private video.
				if (chatMode == 0) {
					String text = inputBox.getText().toString();
					// Blank or whitespace-only text sends nothing.
					if (text.trim().equals("")) {
						return;
					}

					messageSender.sendPlainText(text);
				} else if (chatMode == 1) {
					// The voice message is identified by the session's host and port joined with a
					// colon.
					com.net.meetu.redirect.resolverB.openfire.interface4.ChatSession2.HostPort hostPort = chatSession.getHostPort();
					messageSender.sendVoice(hostPort.host + ":" + hostPort.port);
				} else if (chatMode == 2) {
					// The album path saved earlier in onActivityResult is uploaded; the upload
					// result arrives through uploadHandler.
					new com.net.meetu.redirect.resolverA.interface3.SxUploadTask(ChatActivity_service.this, uploadHandler).execute(imagePath, "");
				} else if (chatMode == 3) {
					new com.net.meetu.redirect.resolverA.interface3.SxUploadTask(ChatActivity_service.this, uploadHandler).execute(cameraPhotoPath, "");
				} else if (chatMode == 4) {
					// The private video is sent with the price text, the chosen charge label and
					// the extra text held in fields.
					messageSender.sendVideo(priceText, chargeText, extraText);
				}
			} else {
				// chargeType is only reassigned for modes 1 to 4. In text mode (0) the popup uses
				// whatever chargeType was left by earlier actions.
				if (chatMode == 1) {
					// 发送语音
					chargeType = 4;
				}
				if ((chatMode == 2) || (chatMode == 3)){
					// 发起私密照片
					chargeType = 5;
				}
				if (chatMode == 4){
					// 发送私密小视频费用
					chargeType = 6;
				}
				showNotGoddessWindow(chargeType, sendButton);
			}
		} else {

			// Non-female users are gated by the balance query, whose reply decides what happens
			// next.
			queryBalance();
		}
	}

	private File createVideoFile() {
		// Videos go to a subfolder of the public Movies directory; if the folder cannot be created
		// the method returns null and the recorder falls back to its own location.
		File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Quyuan");
		if (!storageDir.exists()) {
			if (!storageDir.mkdirs()) {
				return null;
			}
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
		String date = sdf.format(new Date());
		// File name is "VID_" plus a yyyyMMdd_HHmmss timestamp plus ".mp4", so two recordings in
		// the same second map to the same name.
		return new File(storageDir + File.separator + "VID_" + date + ".mp4");
	}

	/**
	 录制小视频
	 */
	final void captureVideo() {
		Intent intent = new Intent();
		intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
		// The recorder gets a content uri for the file, as the camera screens do, since a file uri may
		// not leave the app; without the folder it keeps the video where it likes.
		File videoFile = createVideoFile();
		// The path is registered with MediaStore, and the returned content uri becomes
		// EXTRA_OUTPUT, so the recorder writes into that file.
		if (videoFile != null) {
			ContentValues values = new ContentValues(1);
			values.put(MediaStore.Video.Media.DATA, videoFile.getAbsolutePath());
			intent.putExtra(MediaStore.EXTRA_OUTPUT, getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values));
		}
		// Recording is limited to 20 seconds, and quality 1 asks for the high-quality setting.
		intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20);
		intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
		// The result comes back to onActivityResult with REQUEST_CAPTURE, which is 102.
		startActivityForResult(intent, REQUEST_CAPTURE);
	}

	/**
	 初始化表情面板内容
	 */
	private void setupFacePager() {
		// The page count comes from the number of emoji names with a 6-column by 4-row grid per
		// page.
		int PageCount = com.net.meetu.redirect.resolverB.openfire.interface4.ChatPagingUtil.pageCount(faceNames.size(), faceColumns, faceRows);
		Log.v("PAOPAO", "pagesize=" + PageCount);

		// 表情数据填充表情页
		for (int loop = 0; loop < PageCount; loop++) {
			// Each page is built with inputBox, which gives its emoji cells the box they are
			// paired with; initViews must run first so inputBox is set.
			facePages.add(com.net.meetu.redirect.resolverB.openfire.interface4.ChatPagingUtil.createFacePage(this, loop, faceNames, faceColumns, faceRows, inputBox));

			// 添加点视图
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(16, 16);
			// One dot per page, with its view id equal to the page index, matching the index
			// PageChangeListener uses.
			faceDots.addView(createDotView(loop), layoutParams);
		}

		com.net.meetu.redirect.resolverB.openfire.interface4.FacePagerAdapter facePagerAdapter = new com.net.meetu.redirect.resolverB.openfire.interface4.FacePagerAdapter(facePages);
		facePager.setAdapter(facePagerAdapter);
		Log.v("PAOPAO", "before setSelected-" + faceDots.getChildCount());
		// Marks the first page's dot as selected; with no emoji pages there is no child 0 and this
		// throws NullPointerException.
		faceDots.getChildAt(0).setSelected(true);
		Log.v("PAOPAO", "after setSelected");
	}

	@Override
	public void onRefresh() {

		// Loads older history for this conversation, passing messageCount - 1; with only the
		// welcome message present, that argument is 0.
		List<Msg> msgList = historyLoader.queryRecent(peerId,userId,messageCount - 1);
		int msgCount = msgList.size();
		// When nothing older exists, the list jumps to the top and the pull-down header is closed.
		if (msgCount <= 0) {
			messageList.setSelection(0);
			messageList.onRefreshComplete();
			return;
		}

		// Older messages go in front, so existing items shift down by msgCount.
		messages.addAll(0,msgList);
		messageCount = messages.size();
		messageList.onRefreshComplete();
		messageAdapter.notifyDataSetChanged();
		// 将ListView定位到刷新之前的第一个可见的Item
		messageList.setSelection(msgCount);
	}

	private class HomeKeyReceiver extends BroadcastReceiver {
		private final String reasonKey = "reason";
		private final String homeKeyValue = "homekey";

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Reacts only to the close-system-dialogs broadcast; a missing reason extra is
			// ignored.
			if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
				String reason = intent.getStringExtra(reasonKey);
				if (reason == null) {
					return;
				}
				// Pressing Home hides the emoji panel, so it is closed when the user comes back.
				if (reason.equals(homeKeyValue)) {
					faceContainer.setVisibility(View.GONE);
				}

			}
		}
	}

	private class RefreshReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Only seeds the welcome message, and initWelcomeMessage does nothing once the list
			// has messages, so the broadcast has no effect on a conversation that already has
			// content.
			initWelcomeMessage();
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	public void initVoiceViews() {
		picButton = findViewById(R.id.tv_pic);
		cameraButton = findViewById(R.id.tv_camera);
		voiceButton = findViewById(R.id.tv_voc);
		voiceTextButton= findViewById(R.id.tv_voc1);
		voiceHintView = findViewById(R.id.shuohua);

		picButton.setOnClickListener(this);
		cameraButton.setOnClickListener(this);
		voiceButton.setOnClickListener(this);
		voiceTextButton.setOnClickListener(this);
		voiceHintView.setOnTouchListener(new VoiceTouchListener(this)
		);
	}

	public void initWelcomeMessage() {
		// 初始化数据
		if (messageCount > 0) {
			return;
		}

		messageCount = 0;

		// The greeting is built as a text message from the peer to the user with isComing 0, so
		// the receiver's input-clearing rule never fires for it.
		Msg msg1=new Msg();
		msg1.setMsgId(0+1);
		msg1.setFromUser(peerId);
		msg1.setToUser(userId);
		msg1.setType("chat_text");

		msg1.setContent("Hey, welcome to use our app. This is a platform for making friends. If you run into any problems or have any suggestions, please feel free to contact us at help@mail.example or in-app feedback.");

		msg1.setIsComing(0);
		msg1.setDate("2020-04-16 15:19:18");
		msg1.setIsReaded("0");
		msg1.setBak1("");
		msg1.setBak2("");
		msg1.setBak3("");
		msg1.setBak4("");
		msg1.setBak5("");
		msg1.setBak6("");
		// Inserted at the front, and messageCount is synced right after.
		messages.add(0,msg1);
		messageCount = messages.size();
		// A new adapter is created over the same list each time this seeds the list, and it
		// receives balanceHandler and chatKey.
		messageAdapter = new com.net.meetu.redirect.resolverB.openfire.interface4.ChatMessageAdapter(this, messages,peerPhoto,this,messageList,balanceHandler,chatKey);
		messageList.setAdapter(messageAdapter);
		// Scrolls to the end so the newest item is visible.
		messageList.setSelection(messages.size());
	}
	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
			// Clearing the shared current chat id tells code reading ChatSession.currentChatId
			// that no chat is open anymore.
			case R.id.back:
				com.net.meetu.redirect.resolverB.openfire.interface4.ChatSession.currentChatId = "";
				finish();
				break;
			// Switches back to text input and toggles the emoji panel between visible and gone.
			case R.id.image_face:
				hideKeyboard();
				voiceButton.setVisibility(View.VISIBLE);
				inputBox.setVisibility(View.VISIBLE);
				voiceTextButton.setVisibility(View.GONE);
				voiceHintView.setVisibility(View.GONE);

				if (faceContainer.getVisibility() == View.GONE) {
					faceContainer.setVisibility(View.VISIBLE);
				} else {
					faceContainer.setVisibility(View.GONE);
				}
				break;
			case R.id.share:

				// Opens the more menu with the current follow label and blacklist label.
				showMoreMenu(shareImage,shareTitle,blacklistState);

				break;
			case R.id.gift:
				// While the peer is blacklisted, the gift action stops here with a centred toast.
				if (blacklistState.equals("移出黑名单")){
					Toast tt10 = Toast.makeText(ChatActivity_service.this, "您已将对方拉入黑名单",Toast.LENGTH_SHORT);
					tt10.setGravity(Gravity.CENTER,0,0);
					tt10.show();
				}else{


					// POSTs an empty form with the query parameters in the URL: payid is the
					// peer's id and targetid is the user's own id. The reply goes to a callback
					// holding this activity, and each guarded action below repeats this request
					// with its own callback class.
					OkHttpClient mOkHttpClient1 = new OkHttpClient();
					FormBody requestBody = new FormBody.Builder()
							.build();
					final Request request = new Request.Builder()
							.url(com.net.meetu.classroot.util.Util.url + "/uiface/mB01201?mode=A-user-search&mode0=blacklist_search&payid="+peerId+"&targetid="+com.net.meetu.classroot.util.Util.userid)
							.post(requestBody)
							.build();

					//new call
					Call mcall1 = mOkHttpClient1.newCall(request);
					mcall1.enqueue(new StatusCallback2(this));



					}

				break;

			case R.id.voiceInvitation:

				if (blacklistState.equals("移出黑名单")){

					Toast tt10 = Toast.makeText(ChatActivity_service.this, "您已将对方拉入黑名单",Toast.LENGTH_SHORT);
					tt10.setGravity(Gravity.CENTER,0,0);
					tt10.show();
				}else{


					OkHttpClient mOkHttpClient1 = new OkHttpClient();
					FormBody requestBody = new FormBody.Builder()
							.build();
					final Request request = new Request.Builder()
							.url(com.net.meetu.classroot.util.Util.url + "/uiface/mB01201?mode=A-user-search&mode0=blacklist_search&payid="+peerId+"&targetid="+com.net.meetu.classroot.util.Util.userid)
							.post(requestBody)
							.build();

					//new call
					Call mcall1 = mOkHttpClient1.newCall(request);
					mcall1.enqueue(new StatusCallback(this));


				}

				break;

			case R.id.tv_pic:




				// Picture action: the same blacklist check is done locally first and then on the
				// server through ChatStatusCallback.
				if (blacklistState.equals("移出黑名单")){

					Toast tt10 = Toast.makeText(ChatActivity_service.this, "您已将对方拉入黑名单",Toast.LENGTH_SHORT);
					tt10.setGravity(Gravity.CENTER,0,0);
					tt10.show();
				}else{

					OkHttpClient mOkHttpClient1 = new OkHttpClient();
					FormBody requestBody = new FormBody.Builder()
							.build();
					final Request request = new Request.Builder()
							.url(Util.url + "/uiface/mB01201?mode=A-user-search&mode0=blacklist_search&payid="+peerId+"&targetid="+Util.userid)
							.post(requestBody)
							.build();

					Call mcall1 = mOkHttpClient1.newCall(request);
					mcall1.enqueue(new ChatStatusCallback(this));


				}
				break;

			case R.id.tv_camera:

				// Camera action: the same pattern, continued by ChatGenderCallback.
				if (blacklistState.equals("移出黑名单")){
					Toast tt10 = Toast.makeText(ChatActivity_service.this, "您已将对方拉入黑名单",Toast.LENGTH_SHORT);
					tt10.setGravity(Gravity.CENTER,0,0);
					tt10.show();
				}else{


					OkHttpClient mOkHttpClient1 = new OkHttpClient();
					FormBody requestBody = new FormBody.Builder()
							.build();
					final Request request = new Request.Builder()
							.url(com.net.meetu.classroot.util.Util.url + "/uiface/mB01201?mode=A-user-search&mode0=blacklist_search&payid="+peerId+"&targetid="+com.net.meetu.classroot.util.Util.userid)
							.post(requestBody)
							.build();

					//new call
					Call mcall1 = mOkHttpClient1.newCall(request);
					mcall1.enqueue(new ChatGenderCallback(this));


				}
				break;
			// Enters voice mode by hiding the text box, the voice toggle and the emoji panel, and
			// by showing the back-to-text toggle and the hold-to-talk view.
			case R.id.tv_voc:
				hideKeyboard();
				voiceButton.setVisibility(View.GONE);
				inputBox.setVisibility(View.GONE);
				faceContainer.setVisibility(View.GONE);
				voiceTextButton.setVisibility(View.VISIBLE);
				voiceHintView.setVisibility(View.VISIBLE);
				break;
			// Returns to text mode; the posted runnable is given the toggle view after the
			// keyboard was hidden.
			case R.id.tv_voc1:
				hideKeyboard();
				scrollFaceTo(voiceTextButton);
				voiceButton.setVisibility(View.VISIBLE);
				inputBox.setVisibility(View.VISIBLE);
				voiceTextButton.setVisibility(View.GONE);
				voiceHintView.setVisibility(View.GONE);
				break;
			case R.id.videoInvitation:

				// Video invite: same blacklist gate, continued by ChatGenderStatusCallback.
				if (blacklistState.equals("移出黑名单")){
					Toast tt10 = Toast.makeText(ChatActivity_service.this, "您已将对方拉入黑名单",Toast.LENGTH_SHORT);
					tt10.setGravity(Gravity.CENTER,0,0);
					tt10.show();
				}else{


					OkHttpClient mOkHttpClient1 = new OkHttpClient();

					FormBody requestBody = new FormBody.Builder()
							.build();

					final Request request = new Request.Builder()
							.url(com.net.meetu.classroot.util.Util.url + "/uiface/mB01201?mode=A-user-search&mode0=blacklist_search&payid="+peerId+"&targetid="+com.net.meetu.classroot.util.Util.userid)
							.post(requestBody)
							.build();

					//new call
					Call mcall1 = mOkHttpClient1.newCall(request);
					mcall1.enqueue(new ChatGenderStatusCallback(this));


				}
				break;
			case R.id.input_sms:
				// Tapping the text box closes an open emoji panel so it does not sit under the
				// keyboard.
				if (faceContainer.getVisibility() == View.VISIBLE) {
					faceContainer.setVisibility(View.GONE);
				}
				break;
			case R.id.send_sms:
				final String text = inputBox.getText().toString();

				Log.v("00000000", text);
				// Blank input returns before the blacklist check, so no request is sent for empty
				// text.
				if (text.trim().equals("")) {
					return;
				}

				if (blacklistState.equals("移出黑名单")){
					Toast tt10 = Toast.makeText(ChatActivity_service.this, "您已将对方拉入黑名单",Toast.LENGTH_SHORT);
					tt10.setGravity(Gravity.CENTER,0,0);
					tt10.show();
				}else{


					OkHttpClient mOkHttpClient1 = new OkHttpClient();
					FormBody requestBody = new FormBody.Builder()
							.build();
					final Request request = new Request.Builder()
							.url(com.net.meetu.classroot.util.Util.url + "/uiface/mB01201?mode=A-user-search&mode0=blacklist_search&payid="+peerId+"&targetid="+com.net.meetu.classroot.util.Util.userid)
							.post(requestBody)
							.build();

					//new call
					Call mcall1 = mOkHttpClient1.newCall(request);
					// The send itself happens only after StatusResponseCallback handles the
					// server's blacklist reply.
					mcall1.enqueue(new StatusResponseCallback(this));


				}

				break;

		}
	}

	/**
	 从相册选择图片
	 */
	protected void pickImage() {
		// Opens the image gallery with request code 0, which onActivityResult treats as an album
		// photo.
		Intent i = new Intent();
		i.setType("image/*");
		i.setAction(Intent.ACTION_PICK);
		i.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(i, 0);
	}

	/**
	 拍照
	 */
	protected void captureImage() {
		// Opens the camera with request code 1; with no EXTRA_OUTPUT the result carries only a
		// thumbnail Bitmap in the "data" extra, which the final branch of onActivityResult saves.
		Intent i = new Intent();
		i.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
		startActivityForResult(i, 1);
	}

	/**
	 取得所选图片的文件路径，失败时提示并返回空串
	 */

	@SuppressLint("NewApi")
	protected String getImagePath(Intent data) {
		// Returns the file path stored in the DATA column for the picked uri. For a null intent or
		// a null uri it shows the matching message in a toast and returns an empty string.
		String imagePath;
		if (data == null) {
			imagePath = "请选择图片";
		} else {
			photoUri = data.getData();
			if (photoUri != null) {
				String imgName = MediaStore.Images.Media.DATA;
				CursorLoader loader = new CursorLoader(this, photoUri, new String[]{imgName}, null, null, null);
				// loadInBackground runs the query synchronously on the calling thread, here the
				// main thread.
				Cursor cursor = loader.loadInBackground();
				int image_index = cursor.getColumnIndexOrThrow(imgName);
				cursor.moveToFirst();
				return cursor.getString(image_index);
			} else {
				imagePath = "选择图片文件时出错";
			}
		}
		Toast.makeText(this, imagePath, Toast.LENGTH_LONG).show();
		return "";
	}

	/**
	 * Request codes for a picked local file (101) and for a recorded video (102).
	 */
	int REQUEST_PICK_IMAGE = 101; // 选择图片
	private int REQUEST_CAPTURE = 102; // 录制视频

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results skip all handling, though the super call at the end still
		// runs.
		if (resultCode == RESULT_OK) {

			// Album photo: chatMode becomes 2 before the gate, so a later sendByType uploads
			// imagePath.
			if (requestCode == 0) {
				chatMode = 2;
				imagePath=getImagePath(data);
				// 对女神权限进行判断
				if ("女".equals(Util.gender)) {
					// Female users with iszhubo "0" get the restriction popup with chargeType 0;
					// any other iszhubo value uploads right away.
					if ("0".equals(Util.iszhubo)) {
						chargeType = 0;
						showNotGoddessWindow(chargeType,picButton);
					} else {
						new com.net.meetu.redirect.resolverA.interface3.SxUploadTask(ChatActivity_service.this, uploadHandler).execute(imagePath, "");
					}
				} else {
					queryBalance();
				}
			} else if (requestCode == REQUEST_PICK_IMAGE) { // 选择本地文件上传

				// Resolves the picked uri to a file path through the DATA column and shows the
				// dialog.
				Uri uri = data.getData();

				String[] proj = {MediaStore.Images.Media.DATA};

				Cursor actualimagecursor = getContentResolver().query(uri,
						proj, null, null, null);

				actualimagecursor.moveToFirst();

				int actual_image_column_index = actualimagecursor

						.getColumnIndex(proj[0]);

				String mUri = actualimagecursor.getString(actual_image_column_index);

				actualimagecursor.close();

				showUpdateDialog(mUri);

			} else if (requestCode == REQUEST_CAPTURE) { // 录制视频返回


				// Strips the "file:" scheme from the returned uri string before showing the
				// dialog.
				Uri uri = data.getData();
				String mUri = uri.toString();

				mUri = mUri.replace("file:", "");

				showUpdateDialog(mUri);
			} else {
				// Every other request code, including 1 for the camera, is treated as a camera
				// thumbnail held in the "data" extra.
				Bitmap bm = (Bitmap) data.getExtras().get("data");

				// Saved in the external storage root as a JPEG named with the yyyy-MM-dd-HH-mm-ss
				// format at quality 100.
				cameraPhotoPath = Environment.getExternalStorageDirectory() + "/"
						+ fileTimeFormat.format(new Date()) + ".jpg";
				File file = new File(cameraPhotoPath);
				try {
					BufferedOutputStream bos = new BufferedOutputStream(
							new FileOutputStream(file));
					bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
					bos.flush();
					bos.close();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					// On a write failure the method returns before chatMode or any upload changes,
					// and the super call is skipped.
					return;
				} catch (IOException e) {
					e.printStackTrace();
					return;
				}

				// chatMode 3 makes a later sendByType upload cameraPhotoPath.
				chatMode = 3;

				// 对女神权限进行判断
				if ("女".equals(Util.gender)) {
					if ("0".equals(Util.iszhubo)) {
						chargeType = 0;
						showNotGoddessWindow(chargeType,picButton);
					} else {

						new com.net.meetu.redirect.resolverA.interface3.SxUploadTask(ChatActivity_service.this, uploadHandler).execute(cameraPhotoPath, "");

					}
				} else {

					queryBalance();
				}

				LogDetect.log(LogDetect.DataType.noType, chat.send.ChatHelper.teamId + "=phone=" + chat.send.ChatHelper.roomId, "sendCamer: " + cameraPhotoPath);


			}


		}

		super.onActivityResult(requestCode, resultCode, data);

	}

	@SuppressLint("InflateParams")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_chat_01160_service);

		userId = com.net.meetu.classroot.util.Util.userid;
		nickname = com.net.meetu.classroot.util.Util.nickname;
		headPic = com.net.meetu.classroot.util.Util.headpic;
		gender = com.net.meetu.classroot.util.Util.gender;

		LogDetect.log(LogDetect.DataType.basicType, "userid:", userId);
		LogDetect.log(LogDetect.DataType.basicType, "username:", nickname);
		LogDetect.log(LogDetect.DataType.basicType, "headpicture:", headPic);

		Intent intent = getIntent();
		// The peer comes from intent extras; a missing "id" leaves peerId null for the DAOs, the
		// sender and the server requests.
		peerId = intent.getStringExtra("id");

		peerName = intent.getStringExtra("nickname");
		peerPhoto = intent.getStringExtra("photo");
		chatType = intent.getStringExtra("type");

		// Without a "photo" extra, a default image on the configured server is used as the peer's
		// avatar.
		if (peerPhoto==null){
			peerPhoto = "http://" + com.net.meetu.classroot.util.Util.serverIP + ":8090/img/qrcodeimg/10000228.jpg";
		}


		LogDetect.log(LogDetect.DataType.basicType, "OpenInstall:", peerId);
		LogDetect.log(LogDetect.DataType.basicType, "OpenInstall:", peerName);
		LogDetect.log(LogDetect.DataType.basicType, "OpenInstall:", peerPhoto);
		backButton = findViewById(R.id.back);
		backButton.setOnClickListener(this);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// timeFormat has the message date layout; fileTimeFormat has only dashes so it can be used
		// in file names.
		timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		fileTimeFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
		// 初始化数据库操作实例
		historyLoader = new app.chat.db.MessageDao(this);
		contactLoader = new app.chat.db.SessionDao(this);


		messageList = findViewById(R.id.message_chat_listview);
		// The emoji names must load before setupFacePager, and initViews must run first because
		// setupFacePager uses facePager, faceDots and inputBox.
		faceNames = com.net.meetu.redirect.resolverB.openfire.interface4.ChatPagingUtil.getFaceList(this);
		initViews();
		initVoiceViews();
		setupFacePager();
		shareImage = findViewById(R.id.share);
		shareImage.setOnClickListener(this);
		findViewById(R.id.gift).setOnClickListener(this);
		// Both fields point to the same bottom bar view.
		emojiLayout = inputLayout = findViewById(R.id.bottom);
		// Must come after initViews, which assigns chatRootLayout.
		callAnchorView = voiceCallAnchorView = chatRootLayout;
		// 语音播放动画：本方 0-2，对方 3-5
		faceIcon = voiceFrame(R.drawable.r_audio_1);
		voiceIcon = voiceFrame(R.drawable.r_audio_2);
		videoIcon = voiceFrame(R.drawable.yuyin);
		giftIcon = voiceFrame(R.drawable.audio_1);
		pictureIcon = voiceFrame(R.drawable.audio_2);
		cameraIcon = voiceFrame(R.drawable.audio_3);
		// The sender is bound to this peer at creation, so a different peer needs a new activity.
		messageSender = new app.chat.send.XmppMessageSender(this, peerId, peerPhoto, peerName);
		messageReceiver = new MessageReceiver();
		// Registered as not exported, so only broadcasts from inside the app reach them; onDestroy
		// unregisters both.
		registerReceiver(messageReceiver, new android.content.IntentFilter("com.android.new_msg_notice"), RECEIVER_NOT_EXPORTED);
		refreshReceiver = new RefreshReceiver();
		registerReceiver(refreshReceiver, new android.content.IntentFilter("com.android.qq.msgoper"), RECEIVER_NOT_EXPORTED);
		// 资费、黑名单、关注状态
		String[] pair = {userId, peerId};
		// Three requests run in parallel: the peer's chat prices, the blacklist state and the
		// follow state. Their replies can arrive in any order.
		new Thread(new app.recharge.bills.BlacklistRequest("search_chat_price_details", new String[]{peerId}, balanceHandler).task).start();
		new Thread(new app.recharge.bills.BlacklistRequest("blacklist_search", pair, balanceHandler).task).start();
		new Thread(new app.recharge.bills.BlacklistRequest("search_is_attention", pair, balanceHandler).task).start();

		// Creates messageAdapter through initWelcomeMessage, which must happen before the adapter
		// is used on the next line.
		refreshChat(peerId, userId);
		messageAdapter.setItemClickListener(new com.net.meetu.redirect.resolverB.openfire.interface4.ChatMessageAdapter.ChatSession2() {
			@Override
			public void onItemClick(View v) {
				// The clicked list item view is kept in both fields so later balance and voice
				// status updates can write to it.
				balanceView = voiceStatusView = (TextView) v;
			}
		});
		// Marks this peer as the chat currently open; back key and the back button reset it to an
		// empty string.
		com.net.meetu.redirect.resolverB.openfire.interface4.ChatSession.currentChatId = peerId;

	}

	/**
	 * Gives the drawable explicit 50x50 bounds, which drawing it through setCompoundDrawables
	 * needs because that method, unlike the intrinsic-size variant, does not set bounds.
	 */
	private Drawable voiceFrame(int id) {
		Drawable d = getResources().getDrawable(id);
		d.setBounds(0, 0, 50, 50);
		return d;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(messageReceiver);
		unregisterReceiver(refreshReceiver);

	}

	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		// Back is handled on key up: it clears the current chat id and finishes the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Log.v("PAOPAO", "back key pressed");
			com.net.meetu.redirect.resolverB.openfire.interface4.ChatSession.currentChatId = "";
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// The permission result goes to PermissionHelper first, before this activity's own
		// handling.
		app.vod.PermissionHelper.onRequestPermissionsResult(requestCode,permissions,grantResults);
		switch (requestCode) {
			case 1:
				// Request 1 is the microphone; an empty or denied result shows a toast saying
				// access is off.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					LogDetect.log(LogDetect.DataType.noType, "01160", "再次权限");
				} else {
					Toast.makeText(ChatActivity_service.this, "您已关闭麦克风访问权限", Toast.LENGTH_SHORT).show();
				}
				break;

			case 321:
				// Request 321 is only looked at on Android 6.0 and later, where runtime
				// permissions exist.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
						//no permission 再次权限
						LogDetect.log(LogDetect.DataType.noType, "01160", "再次权限");
					} else {


						Toast.makeText(ChatActivity_service.this, "权限获取成功", Toast.LENGTH_SHORT).show();
					}
				}

				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	/**
	 余额不足提示窗口
	 */
	public void showPopupspWindow_charge(View anchor) {

		// Low-balance popup from no_balance_01198: one button cancels and the other leads to
		// recharging, both through listeners holding this activity.
		View convertView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.no_balance_01198, null);

		TextView cancel = convertView.findViewById(R.id.select_cancel);
		TextView charge = convertView.findViewById(R.id.select_charge);

		// 设置popupWindow里的按钮的事件

		cancel.setOnClickListener(new ServiceDismissClickListener(this)
		);

		charge.setOnClickListener(new ServiceRechargeClickListener(this)
		);

		// 利用layout.xml文件，实例化一个popupwindow
		popupWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

		popupWindow.setFocusable(true);

		// Dims the window while the popup is open, the same way the other popups do.
		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		params.alpha = 0.4f;
		this.getWindow().setAttributes(params);

		// 设置背景图片，不能在布局中设置，要通过代码来设置
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
		WindowManager wm =(WindowManager)this.getSystemService(this.WINDOW_SERVICE);
		int xPos = wm.getDefaultDisplay().getWidth() / 2
				- popupWindow.getWidth() / 2;
		popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);

		//設置popupWindow销毁的时候
		popupWindow.setOnDismissListener(new ServicePopupRestoreListener(this));


	}

	/**
	 显示求赏窗口
	 */

	public void showPopupspWindow_dashang(View anchor) {

		// Shows the gift at giftPosition, which must be set before this is called.
		View convertView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.popup_want_gift, null);

		TextView giftname = convertView.findViewById(R.id.gift_name);
		TextView price = convertView.findViewById(R.id.price);

		ImageView imView = convertView.findViewById(R.id.giftImg);

		convertView.findViewById(R.id.ok).setOnClickListener(new SendGiftClickListener(this)
		);

		convertView.findViewById(R.id.cancle).setOnClickListener(new DismissClickListener(this)
		);

		// 显示网络上的图片
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		// The message content is split on commas: part 1 is the gift name, part 2 its price and
		// part 3 its image address. For "g,Rose,20,img" the dialog shows Rose and a price of 20.
		ImageLoader.getInstance().displayImage(messages.get(giftPosition).getContent().split(",")[3],
				imView, options);

		giftname.setText(messages.get(giftPosition).getContent().split(",")[1]);

		price.setText("赠送该礼物需要"+messages.get(giftPosition).getContent().split(",")[2]+"金币");

		// 利用layout.xml文件，实例化一个popupwindow
		popupWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);
		// 设置背景图片，必须设置，不然动画没作用
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
		// 点击popupwindow外让其消失
		popupWindow.setOutsideTouchable(true);

		// Dims the window to 40%.
		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		params.alpha = 0.4f;
		this.getWindow().setAttributes(params);

		// 设置背景图片， 必须设置，不然动画没作用

		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));

		WindowManager wm =(WindowManager)this.getSystemService(this.WINDOW_SERVICE);

		int xPos = wm.getDefaultDisplay().getWidth() / 2
				- popupWindow.getWidth() / 2;

		popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
		popupWindow.setOnDismissListener(new ChatServicePopupDismissListener(this));

	}

	/**
	 * Video source popup: a select button, a second button and a cancel area, each with its own
	 * listener.
	 */
	public void showPopupspWindow_shipin(View anchor) {
		View convertView = LayoutInflater.from(this)
				.inflate(R.layout.pop_shipin_01201, null);

		// 获取popupwindow的view里面的控件事件

		TextView button1 = convertView.findViewById(R.id.xuanze);

		button1.setOnClickListener(new VideoPickClickListener(this));

		TextView button2 = convertView.findViewById(R.id.quxiao);

		button2.setOnClickListener(new ChatServiceAudioClickListener(this));

		LinearLayout cancel = convertView.findViewById(R.id.cancel);
		cancel.setOnClickListener(new ChatServiceCancelClickListener(this));

		// 利用layout.xml文件，实例化一个popupwindow
		popupWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

		popupWindow.setFocusable(true);

		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		// This popup dims the window to 50% instead of 40%.
		params.alpha = 0.5f;
		this.getWindow().setAttributes(params);

		// 设置背景图片， 必须设置，不然动画没作用

		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));

		popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
		popupWindow.setOnDismissListener(new ChatServiceDismissListener(this));

	}

	/**
	 * VIP upsell popup. Its hint follows chatMode, which here also covers 5 (video call) and 6
	 * (voice call).
	 */
	public void showPopupspWindow_vip(View anchor) {
		View convertView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.not_vip_01198, null);

		TextView look_vip = convertView.findViewById(R.id.look);
		TextView become_vip = convertView.findViewById(R.id.become_vip);
		TextView tishi_text = convertView.findViewById(R.id.tishi_text);

		// chatMode values without a case keep the layout's default text.
		switch (chatMode) {
			case 0:
				tishi_text.setText("亲,您还不是VIP,升级VIP后可以发送文字信息(如对方收费,仍需消耗金币)");
				break;
			case 1:
				tishi_text.setText("亲,您还不是VIP,升级VIP后可以发送语音信息(如对方收费,仍需消耗金币)");
				break;
			case 2:
			case 3:
				tishi_text.setText("亲,您还不是VIP,升级VIP后可以发送付费私密照片(阅后即焚)");
				break;
			case 4:
				tishi_text.setText("亲,您还不是VIP,升级VIP后可以发送付费私密小视频(阅后即焚)");
				break;
			case 5:
				tishi_text.setText("亲,您还不是VIP,升级VIP后无限制视频通话喔(如对方收费,仍需消耗金币)");
				break;
			case 6:
				tishi_text.setText("亲,您还不是VIP,升级VIP后无限制语音通话喔(如对方收费,仍需消耗金币)");
				break;
		}

		look_vip.setOnClickListener(new ServicePopupDismissListener2(this));

		become_vip.setOnClickListener(new VipWalletClickListener(this)
		);

		// 利用layout.xml文件，实例化一个popupwindow
		popupWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

		popupWindow.setFocusable(true);

		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		params.alpha = 0.4f;
		this.getWindow().setAttributes(params);

		// 设置背景图片， 必须设置，不然动画没作用

		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
		WindowManager wm =(WindowManager)this.getSystemService(this.WINDOW_SERVICE);
		popupWindow.showAtLocation(anchor, Gravity.CENTER, 252, 0);
		popupWindow.setOnDismissListener(new ServiceDismissFlagListener(this));

	}

	/**
	 * Album popup with its own animation style, 50% dimming and a touch-to-dismiss listener on the
	 * root view.
	 */
	public void showPopupspWindow_xiangce(View anchor) {
		View convertView = LayoutInflater.from(this)
				.inflate(R.layout.pop_xiangce_01201, null);

		// 获取popupwindow的view里面的控件事件

		TextView button1 = convertView.findViewById(R.id.xuanze);

		button1.setOnClickListener(new ChatServiceCloseClick(this));

		TextView button2 = convertView.findViewById(R.id.quxiao);

		button2.setOnClickListener(new ChatServiceOptionClick(this));

		LinearLayout cancel = convertView.findViewById(R.id.cancel);
		cancel.setOnClickListener(new ChatServiceDismissClick(this));

		// 利用layout.xml文件，实例化一个popupwindow
		popupWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

		popupWindow.setFocusable(true);

		popupWindow.setAnimationStyle(R.style.mystyle);

		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		params.alpha = 0.5f;
		this.getWindow().setAttributes(params);

		// 设置背景图片， 必须设置，不然动画没作用

		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
		popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);

		popupWindow.setOnDismissListener(new WindowAlphaResetListener(this));

		convertView.setOnTouchListener(new TouchDismissListener2(this)
		);

	}

	/**
	 * Only seeds the welcome message; the sender and receiver arguments do not affect it.
	 */
	private void refreshChat(String sender, String receiver) {
		// 初始化数据
		initWelcomeMessage();
	}

	private class MessageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			handleIncomingMsg(intent);
		}

		/**
		 * The receiver runs on the main thread, so the list and the adapter are changed there.
		 */
		private void handleIncomingMsg(Intent intent) {
			// Expects a Serializable "MSG" extra. The message is appended at the end, the list
			// scrolls to it and, for an own message (isComing 1), the input box is cleared.
			Msg message = (Msg) intent.getExtras().getSerializable("MSG");
			LogDetect.log(LogDetect.DataType.basicType, "msg", message);
			messages.add(message);
			messageCount = messages.size();
			messageAdapter.notifyDataSetChanged();
			// setSelection with the size scrolls to the end, since the list clamps positions past
			// the last item.
			messageList.setSelection(messages.size());

			// 清空输入框
			if (message.getIsComing() == 1) {
				inputBox.setText("");
			}
		}
	}

	/**
	 * Each dot is inflated from its own layout, and its id is set to the page index.
	 */
	private ImageView createDotView(int position) {
		ImageView imageView = (ImageView) inflater.inflate(R.layout.dot_image_01160, null)
				.findViewById(R.id.face_dot);
		// 为ImageView设置id标识
		imageView.setId(position);
		return imageView;
	}

	private void initViews() {
		// Looked up again here; onCreate already assigned it, so both calls return the same view.
		messageList = findViewById(R.id.message_chat_listview);
		titleLayout = findViewById(R.id.l1);
		callChronometer = findViewById(R.id.yy_js);
		// Format "%s" makes the chronometer show only its elapsed time text.
		callChronometer.setFormat("%s");
		callTipView = findViewById(R.id.yy_tips);
		chatRootLayout = findViewById(R.id.chat_main);
		inputHintView = findViewById(R.id.shuru);
		faceButton = findViewById(R.id.image_face);
		faceContainer = findViewById(R.id.chat_face_container);
		facePager = (ViewPager) findViewById(R.id.face_viewpager);
		facePager.setOnPageChangeListener(new PageChangeListener());
		faceDots = (LinearLayout) findViewById(R.id.face_dots_container);
		inputBox = (EditText) findViewById(R.id.input_sms);
		sendButton = (TextView) findViewById(R.id.send_sms);
		inputBox.setOnClickListener(this);
		// Places the cursor at the end of any preset text.
		inputBox.setSelection(inputBox.getText().length());


		TextView gift_title = findViewById(R.id.gift_title);
		// Female users see "求赏" (ask for a reward) on the gift entry; everyone else sees "打赏"
		// (give a reward).
		if ("女".equals(gender)){
			gift_title.setText("求赏");
		}else {
			gift_title.setText("打赏");
		}

		LinearLayout videoInvitation = findViewById(R.id.videoInvitation);
		LinearLayout voiceInvitation = findViewById(R.id.voiceInvitation);

		videoInvitation.setOnClickListener(this);
		voiceInvitation.setOnClickListener(this);

		// The text watcher and the focus listener both hold this activity, so they can update the
		// input controls.
		inputBox.addTextChangedListener(inputWatcher);
		inputBox.setOnFocusChangeListener(new FocusHideListener(this)
		);
		faceButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		messageList.setOnRefreshListenerHead(this);
		// Touching the message list runs a listener that holds this activity.
		messageList.setOnTouchListener(new TouchHideListener(this)
		);

	}

	/**
	 * Posts the runnable with zero delay, so it runs on the main looper after the current click
	 * has finished.
	 */
	private void scrollFaceTo(final View view) {
		Handler handler = new Handler();
		handler.postDelayed(new ShowKeyboardRunnable(this, view), 0);
	}


	private TextWatcher inputWatcher = new ServiceInputWatcher(this);

	/**
	 * Created together with the activity so the voice recording code can post it with a delay.
	 */
	Runnable refreshRunnable = new com.net.meetu.redirect.resolverB.uiface.VoiceRecordTimeoutRunnable(this);

	/**
	 * Camera, microphone and storage permissions, listed in two orders; requestPermission 203 is
	 * the request code that goes with them.
	 */
	String[] mediaPermissionsAlt = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
	int requestPermission = 203;
	private String[] mediaPermissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
}
