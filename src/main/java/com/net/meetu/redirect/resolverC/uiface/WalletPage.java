/*
 * Builds the user's own profile page as a fragment: it inflates the layout, sends taps on its rows
 * and toggles to onClick, and shows a VIP badge when Util.vip allows. All server work follows one
 * pattern: a load or update method puts Util.userid at the head of a parameter array, wraps it in
 * a request object with an action name and a handler, and runs it on a new thread. Replies
 * therefore arrive later through dataHandler, or through vipStatusHandler for VIP status, and are
 * never returned. onResume refreshes the profile and the like and visitor lists each time the page
 * reappears. A broadcast receiver, registered in onCreateView and released in onDestroyView, asks
 * for VIP status again after a payment broadcast. Three price popups share one picker layout and
 * the pricePopup field, dim the host window while open, and leave the picked value in pricenum or
 * Mprice for the update methods to send.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.adapter.MsgRequest;
import app.adapter.TeamRequest;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.core.AnimDialog;
import com.net.meetu.redirect.resolverA.getset.User_01196;
import com.net.meetu.redirect.resolverA.interface3.UsersRequest;
import com.net.meetu.redirect.resolverA.interface4.PickView;
import com.net.meetu.redirect.resolverA.uiface.My_follow_01196A;
import com.net.meetu.redirect.resolverA.uiface.My_likeme_01196A;
import com.net.meetu.redirect.resolverA.uiface.My_togetherlike_01196A;
import com.net.meetu.redirect.resolverA.uiface.My_visitor_01196A;
import com.net.meetu.redirect.resolverB.uiface.system_setup_boy_01182;
import com.net.meetu.redirect.resolverC.getset.AccountData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The fragment is its own OnClickListener, so a single switch on the view id in onClick handles
 * every view wired with setOnClickListener(this).
 */
public class WalletPage extends Fragment implements  View.OnClickListener{
	private ImageView imageView,imageView1,edit;
	ImageView head_photo,imageView2,imageView3,vip_logo,yes_no_vip;
	private LinearLayout skgw,sxhw,wxhs,xhxh,select_sw1,select_sw2,select_sw3,xitongshezhi,gerenxinxi,wallet,upgrade_vip;
	private RelativeLayout becomevip,vip;

	TextView voicetext1,voicetext2,voicetext3,nickname,idnum,auto,update_vip,income,balance_of_account;
	ImageView  switchbtn1_of,switchbtn2_of,switchbtn3_of,switchbtn1,switchbtn2,switchbtn3;
	private View convertView;
	Context context;

	private DisplayImageOptions options;
	String userid2,sex2,price,nickname2,age2,photo_url2;
	String priceWL="0",pricePLM="0",pricedk="0";
	private String sex ,age ,photo_url;
	ArrayList<AccountData> list;
	ArrayList<User_01196> listA;

	/**
	 * Mprice holds the word-chat price picked in showWordPricePopup, and vip_no_end is passed as
	 * an extra to the visitor and like-me screens; both start as "0" until something assigns them.
	 */
	String Mprice = "0",gender = "",vip_no_end = "0";
	private String myphoto = "";
	/**
	 * The three chat states are 0 or 1 flags that onClick flips before sending; each starts at 0,
	 * so the first tap on any switch sends "1".
	 */
	int num =0,voicechatstate=0,videochatstate=0,chatstate1=0;

	int countbasic =0,countud = 0,countother = 0;
	/** Replies MessageHandler2 keeps while it shows them. */
	String videoPriceText, chatPriceText, emptyText, sourceTag;
	int voiceState;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);

		Log.v("FCM", "onCreateView personal");
		// The host activity becomes the context that toasts, popups and inflaters use later, so
		// those methods only work after this view has been created.
		context = getActivity();
		// The layout is inflated without a parent, and the returned view becomes the fragment's
		// root.
		convertView = inflater.inflate(R.layout.personal_page_01192, null);

		becomevip = (RelativeLayout) convertView.findViewById(R.id.becomevip);
		becomevip.setOnClickListener(this);

		// Each chat mode has two images, switchbtnN and switchbtnN_of, and both go to the same
		// toggle branch in onClick; only the image that was tapped is disabled afterwards.
		switchbtn1 =  (ImageView)convertView.findViewById(R.id.switchbtn1);//设置切换按钮
		switchbtn1.setOnClickListener(this);
		switchbtn2 =  (ImageView)convertView.findViewById(R.id.switchbtn2);//设置切换按钮
		switchbtn2.setOnClickListener(this);
		switchbtn3 =  (ImageView)convertView.findViewById(R.id.switchbtn3);//设置切换按钮
		switchbtn3.setOnClickListener(this);
		switchbtn1_of =  (ImageView)convertView.findViewById(R.id.switchbtn1_of);//设置切换按钮
		switchbtn1_of.setOnClickListener(this);
		switchbtn2_of =  (ImageView)convertView.findViewById(R.id.switchbtn2_of);//设置切换按钮
		switchbtn2_of.setOnClickListener(this);
		switchbtn3_of =  (ImageView)convertView.findViewById(R.id.switchbtn3_of);//设置切换按钮
		switchbtn3_of.setOnClickListener(this);
		imageView = (ImageView)convertView.findViewById(R.id.imageView);
		imageView1 = (ImageView)convertView.findViewById(R.id.imageView1);
		imageView2 = (ImageView)convertView.findViewById(R.id.imageView2);
		imageView3 = (ImageView)convertView.findViewById(R.id.imageView3);
		skgw = (LinearLayout)convertView.findViewById(R.id.skgw);
		skgw.setOnClickListener(this);
		sxhw = (LinearLayout)convertView.findViewById(R.id.sxhw);
		sxhw.setOnClickListener(this);
		wxhs = (LinearLayout)convertView.findViewById(R.id.wxhs);
		wxhs.setOnClickListener(this);
		xhxh = (LinearLayout)convertView.findViewById(R.id.xhxh);
		xhxh.setOnClickListener(this);
		vip_logo = (ImageView)convertView.findViewById(R.id.goddes_peugeot);
		yes_no_vip = (ImageView)convertView.findViewById(R.id.yesornovip);
		select_sw1 = (LinearLayout)convertView.findViewById(R.id.select_sw1);
		select_sw1.setOnClickListener(this);
		select_sw2 = (LinearLayout)convertView.findViewById(R.id.select_sw2);
		select_sw2.setOnClickListener(this);
		select_sw3 = (LinearLayout)convertView.findViewById(R.id.select_sw3);
		select_sw3.setOnClickListener(this);
		xitongshezhi = (LinearLayout)convertView.findViewById(R.id.xitongshezhi);
		xitongshezhi.setOnClickListener(this);
		((LinearLayout)convertView.findViewById(R.id.keful)).setOnClickListener(this);
		gerenxinxi = (LinearLayout)convertView.findViewById(R.id.personmsg);
		gerenxinxi.setOnClickListener(this);
		edit = (ImageView)convertView.findViewById(R.id.edit);
		edit.setOnClickListener(this);
		wallet = (LinearLayout)convertView.findViewById(R.id.mwallet);
		wallet.setOnClickListener(this);
		vip = (RelativeLayout)convertView.findViewById(R.id.vip);
		upgrade_vip = (LinearLayout)convertView.findViewById(R.id.upgrade_vip);
		upgrade_vip.setOnClickListener(this);
		nickname = (TextView)convertView.findViewById(R.id.nickname);
		idnum = (TextView)convertView.findViewById(R.id.idnum);
		auto = (TextView)convertView.findViewById(R.id.auto);
		head_photo =(ImageView)convertView.findViewById(R.id.headphoto); //设置头像
		head_photo.setOnClickListener(this);
		income = (TextView)convertView.findViewById(R.id.income_today);
		balance_of_account =(TextView)convertView.findViewById(R.id.balance1);
		voicetext1 = (TextView)convertView.findViewById(R.id.voicetext1);
		voicetext1.setOnClickListener(this);
		voicetext2 = (TextView)convertView.findViewById(R.id.voicetext2);
		voicetext2.setOnClickListener(this);
		voicetext3 = (TextView)convertView.findViewById(R.id.voicetext3);
		voicetext3.setOnClickListener(this);


		LogDetect.b(LogDetect.DataType.specialType,"进入  我的页面","01192");

		// The dialog must exist before any switch tap, because every toggle branch calls
		// loadingDialog.show() without a null check.
		loadingDialog = new AnimDialog(context);


		LogDetect.b(LogDetect.DataType.specialType,"VIP图标验证--196--:",Util.vip);
		update_vip = (TextView) convertView.findViewById(R.id.update_vip);
		// This check counts only exactly "1" as VIP, while onResume treats any value other than
		// "0" as VIP, so the badge can change between the two calls.
		if("1".equals(Util.vip)){
			vip_logo.setBackgroundResource(R.mipmap.my_icon_viplogo);
			yes_no_vip.setVisibility(ImageView.INVISIBLE);

			update_vip.setText(getString(R.string.myvip));
		}



		// The receiver listens for the action string "2" and is kept in a field so that
		// onDestroyView can unregister this same instance.
		receiver = new PaySuccessReceiver();
		IntentFilter filter = new IntentFilter("2");
		getActivity().registerReceiver(receiver,filter);

		return convertView;

	}

	private PaySuccessReceiver receiver;

	/**
	 * A payment broadcast shows a success toast and then asks the server again for VIP status, so
	 * the badge can update without the page being reopened.
	 */
	private class PaySuccessReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context paramContext, Intent intent) {
			Toast.makeText(context,R.string.webpay_sucess,Toast.LENGTH_LONG).show();
			// The vipstatus request takes two parameters, and both are filled with the current
			// user id.
			String[] params = new String[2];
			params[0] = Util.userid;
			params[1] = Util.userid;

			TeamRequest vipStatusData = new TeamRequest("vipstatus",params, vipStatusHandler);

			// TeamRequest exposes its task through taskRunner.get(), unlike MsgRequest and
			// UsersRequest, which expose a field directly; the reply goes to vipStatusHandler, not
			// dataHandler.
			new Thread(vipStatusData.taskRunner.get()).start();
		}
	}

	/**
	 * Field initializers run when the fragment is constructed, before onCreateView, so dataHandler
	 * already exists for every load and update method regardless of where it appears in the file.
	 */
	private  Handler dataHandler = new MessageHandler2(this);

	Intent intent;
	AnimDialog loadingDialog;
	JSONObject result2;

	/**
	 * This re-enables all six toggle images together, undoing the setClickable(false) that onClick
	 * applies to the single image tapped while a mod_is_type request is pending.
	 */
	public void setSwitchesClickable() {
		switchbtn1.setClickable(true);
		switchbtn1_of.setClickable(true);
		switchbtn2.setClickable(true);
		switchbtn2_of.setClickable(true);
		switchbtn3.setClickable(true);
		switchbtn3_of.setClickable(true);
	}

	/**
	 * The type is the server field name, one of is_voicechat, is_videochat or is_wordchat, and the
	 * state is "0" or "1". For example, after videochatstate flips to 1 the parameters are
	 * {userid, "is_videochat", "1"}.
	 */
	public void setChatType(String type, String state) {
		String[] parameters = {Util.userid, type, state};
		MsgRequest setType = new MsgRequest("mod_is_type",parameters,dataHandler);
		new Thread(setType.taskRunner).start();
	}

	/**
	 * Balance and today's income are fetched separately, each on its own thread; their replies
	 * reach dataHandler in whatever order the server answers.
	 */
	public void loadBalance() {

		String[] parameters = {Util.userid};
		MsgRequest All = new MsgRequest("sum_balance",parameters,dataHandler);
		new Thread(All.taskRunner).start();

	}
	public void loadIncomeToday() {

		String[] parameters = {Util.userid};
		MsgRequest All = new MsgRequest("search_income_today",parameters,dataHandler);
		new Thread(All.taskRunner).start();

	}

	/**
	 * onResume calls this every time, so the profile fields are refetched on each return to the
	 * page.
	 */
	public void loadUserInfo(){

		String[] parameters = {Util.userid};
		MsgRequest All = new MsgRequest("search_info",parameters,dataHandler);
		new Thread(All.taskRunner).start();
	}
	/**
	 * The list queries use UsersRequest, which runs through its runnable field, but their replies
	 * still go to the same dataHandler as the MsgRequest calls.
	 */
	public void loadLikeMe(){
		String[] parameters = {Util.userid};
		UsersRequest All = new UsersRequest("search_likeme",parameters, dataHandler);
		new Thread(All.runnable).start();
	}

	public void loadLikeWe(){
		String[] parameters = {Util.userid};
		UsersRequest All = new UsersRequest("search_likew",parameters, dataHandler);
		new Thread(All.runnable).start();

	}
	public void loadOthers(){
		String[] parameters = {Util.userid};
		UsersRequest All = new UsersRequest("search_other",parameters, dataHandler);
		new Thread(All.runnable).start();

	}

	public void loadVisitors(){
		String[] parameters = {Util.userid};
		UsersRequest All = new UsersRequest("search_visitor",parameters, dataHandler);
		new Thread(All.runnable).start();
	}

	/**
	 * The fragment passes itself to this handler, which receives only the vipstatus replies
	 * started by PaySuccessReceiver.
	 */
	private  Handler vipStatusHandler = new MiminumHandler(this);

	/**
	 * pricenum is shared by the voice and video popups; each popup resets it to "0" when it opens,
	 * so a value picked in one never leaks into the other.
	 */
	String pricenum = "0";
	/**
	 * This sends whatever pricenum currently holds under update_Iprice. For example, picking "15"
	 * in the voice popup produces {userid, "15"}.
	 */
	public void updateVoicePrice() {
		Toast.makeText(context,
				"修改语音价格：" + pricenum,
				Toast.LENGTH_SHORT).show();
		String[] parameters = {Util.userid, pricenum};


		MsgRequest update = new MsgRequest("update_Iprice",parameters, dataHandler);
		new Thread(update.taskRunner).start();
	}



	/**
	 * This popup offers the voice price choices; the confirm and cancel listeners receive the
	 * fragment so they can reach pricenum and pricePopup.
	 */
	@androidx.annotation.RequiresApi(api = android.os.Build.VERSION_CODES.ECLAIR)
	public void showVoicePricePopup(View parent) { //设置价格

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);

			LogDetect.b(LogDetect.DataType.specialType,"showPopupspWindow2——01192A：","弹出框1布局开始");
			View ll = inflater.inflate(R.layout.price_tanchuang_01192, null);
			PickView pickView = (PickView) ll.findViewById(R.id.pickview);

			List<String> data = new ArrayList<String>();

			// The voice prices run from 0 to 50 in steps of 5, eleven entries in all, with index 0
			// being "0".
			data.add(0,"0");
			data.add(1,"5");
			data.add(2,"10");
			data.add(3,"15");
			data.add(4,"20");
			data.add(5,"25");
			data.add(6,"30");
			data.add(7,"35");
			data.add(8,"40");
			data.add(9,"45");
			data.add(10,"50");

			pickView.setData(data);
			pickView.setSelected(0);
			// The picker starts at index 0, so pricenum is set to that entry now; confirming
			// without scrolling then sends "0" rather than an earlier pick.
			pricenum = data.get(0);
			pickView.setOnSelectListener(new ValuePickListener(this));

			TextView confirm = (TextView) ll.findViewById(R.id.confirm);
			TextView cancel = (TextView) ll.findViewById(R.id.cancel);

			confirm.setOnClickListener(new VipCheckClickListener(this));
			cancel.setOnClickListener(new PopupCloseClickListener3(this));


			//注意第四个参数一定要为true所以前面的view才能被点击 刷新 操作等
			pricePopup = new PopupWindow(ll, ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, true);

			// Focus is needed for taps inside the popup to reach its confirm and cancel views.
			pricePopup.setFocusable(true);//这个一定要记得哦 这样子才能让pop里面的View中的点击事件有用

			WindowManager.LayoutParams params = getActivity()
					.getWindow().getAttributes();
			// Alpha 0.6 dims the whole activity window. It only takes effect through setAttributes
			// and stays in effect until something writes alpha back, which is why a dismiss
			// listener receives the fragment.
			params.alpha = 0.6f;
			getActivity().getWindow().setAttributes(params);




			// The popup is given a non-null background drawable before it is shown.
			pricePopup.setBackgroundDrawable(new BitmapDrawable(null, "")); //设置背景
			// 设置好参数之后再show
			WindowManager wm1 = (WindowManager) context
					.getSystemService(context.WINDOW_SERVICE);
			int xPos = (wm1.getDefaultDisplay().getWidth() / 2);
			int width = (pricePopup.getWidth() / 2);

		// Gravity.CENTER with zero offsets centres the popup in the window that holds parent,
		// wherever parent itself sits.
		pricePopup.showAtLocation(parent, Gravity.CENTER, 0, 0);
			//popWindow消失监听方法
			pricePopup.setOnDismissListener(new WindowRestoreListener(this));

		// The touch listener on the popup's root view receives the fragment, so it can act on
		// pricePopup.
		ll.setOnTouchListener(new DismissPopupTouchListener(this));



	}

	/**
	 * All four popups assign this one field, so it always refers to the popup shown most recently.
	 */
	PopupWindow pricePopup;
	/**
	 * This sends Mprice, the word-chat pick, under update_Mprice. For example, picking "3" sends
	 * {userid, "3"}.
	 */
	public void updateChatPrice() {

		Toast.makeText(context,
				"修改聊天价格：" + pricenum,
				Toast.LENGTH_SHORT).show();
		String[] parameters = {Util.userid, Mprice};


		MsgRequest update = new MsgRequest("update_Mprice",parameters, dataHandler);
		new Thread(update.taskRunner).start();
	}



	/**
	 * Word-chat prices run from 0 to 5 in steps of 1, six entries, and the pick goes to Mprice
	 * instead of pricenum.
	 */
	@androidx.annotation.RequiresApi(api = android.os.Build.VERSION_CODES.ECLAIR)
	public void showWordPricePopup(View parent) { //设置价格

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);

		LogDetect.b(LogDetect.DataType.specialType,"showPopupspWindow2——01192A：","弹出框1布局开始");
		View ll = inflater.inflate(R.layout.price_tanchuang_01192, null);
		PickView pickView = (PickView) ll.findViewById(R.id.pickview);

		List<String> data = new ArrayList<String>();

		data.add(0,"0");
		data.add(1,"1");
		data.add(2,"2");
		data.add(3,"3");
		data.add(4,"4");
		data.add(5,"5");

		pickView.setData(data);
		pickView.setSelected(0);
		// Mprice is reset to "0" to match the picker's index 0, in the same way as pricenum in the
		// other popups.
		Mprice = data.get(0);
		pickView.setOnSelectListener(new PickViewResultListener(this));

		TextView confirm = (TextView) ll.findViewById(R.id.confirm);
		TextView cancel = (TextView) ll.findViewById(R.id.cancel);


		confirm.setOnClickListener(new VipPayClickListener(this));
		cancel.setOnClickListener(new PayDialogDismissListener(this));


		//注意第四个参数一定要为true所以前面的view才能被点击 刷新 操作等
		pricePopup = new PopupWindow(ll, ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);

		pricePopup.setFocusable(true);//这个一定要记得哦 这样子才能让pop里面的View中的点击事件有用

		WindowManager.LayoutParams params = getActivity()
				.getWindow().getAttributes();
		params.alpha = 0.6f;
		getActivity().getWindow().setAttributes(params);




		pricePopup.setBackgroundDrawable(new BitmapDrawable(null, "")); //设置背景
		// 设置好参数之后再show
		WindowManager wm1 = (WindowManager) context
				.getSystemService(context.WINDOW_SERVICE);
		int xPos = (wm1.getDefaultDisplay().getWidth() / 2);
		int width = (pricePopup.getWidth() / 2);

		pricePopup.showAtLocation(parent, Gravity.CENTER, 0, 0);
		//popWindow消失监听方法
		pricePopup.setOnDismissListener(new WindowRestoreListener(this));

		ll.setOnTouchListener(new PopupTouchDismissListener2(this));


	}




	/**
	 * Video prices run from 0 to 60 in steps of 5, thirteen entries, two more than the voice list;
	 * the pick goes to the shared pricenum.
	 */
	@androidx.annotation.RequiresApi(api = android.os.Build.VERSION_CODES.ECLAIR)
	public void showVideoPricePopup(View parent) { //设置价格

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);

		LogDetect.b(LogDetect.DataType.specialType,"showPopupspWindow2——01192A：","弹出框1布局开始");
		View ll = inflater.inflate(R.layout.price_tanchuang_01192, null);
		PickView pickView = (PickView) ll.findViewById(R.id.pickview);

		List<String> data = new ArrayList<String>();

		data.add(0,"0");
		data.add(1,"5");
		data.add(2,"10");
		data.add(3,"15");
		data.add(4,"20");
		data.add(5,"25");
		data.add(6,"30");
		data.add(7,"35");
		data.add(8,"40");
		data.add(9,"45");
		data.add(10,"50");
		data.add(11,"55");
		data.add(12,"60");

		pickView.setData(data);
		pickView.setSelected(0);
		// The pricenum reset here overwrites any pending voice pick.
		pricenum = data.get(0);
		pickView.setOnSelectListener(new PickValueListener(this));

		TextView confirm = (TextView) ll.findViewById(R.id.confirm);
		TextView cancel = (TextView) ll.findViewById(R.id.cancel);


		confirm.setOnClickListener(new ChooseClickListener(this));
		cancel.setOnClickListener(new PopupCloseClickListener3(this));


		//注意第四个参数一定要为true所以前面的view才能被点击 刷新 操作等
		pricePopup = new PopupWindow(ll, ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);

		pricePopup.setFocusable(true);//这个一定要记得哦 这样子才能让pop里面的View中的点击事件有用

		WindowManager.LayoutParams params = getActivity()
				.getWindow().getAttributes();
		params.alpha = 0.6f;
		getActivity().getWindow().setAttributes(params);




		pricePopup.setBackgroundDrawable(new BitmapDrawable(null, ""));
		// 设置好参数之后再show
		WindowManager wm1 = (WindowManager) context
				.getSystemService(context.WINDOW_SERVICE);
		int xPos = (wm1.getDefaultDisplay().getWidth() / 2);
		int width = (pricePopup.getWidth() / 2);

		pricePopup.showAtLocation(parent, Gravity.CENTER, 0, 0);
		//popWindow消失监听方法
		pricePopup.setOnDismissListener(new PopupRestoreWindowListener(this));
		ll.setOnTouchListener(new PopupTouchDismissListener(this));


	}

	/**
	 * This sends pricenum under update_Vprice. For example, picking "60" produces {userid, "60"}.
	 */
	public void updateVideoPrice() {
		Toast.makeText(context,
				"设置视频价格：" + pricenum,
				Toast.LENGTH_SHORT).show();
		String[] parameters = {Util.userid, pricenum};


		MsgRequest updateVoice = new MsgRequest("update_Vprice",parameters, dataHandler);
		new Thread(updateVoice.taskRunner).start();

	}
	/**
	 * This informational popup tells a non-VIP user that prices cannot be set. It has one button
	 * that closes it and one that leads to VIP; it dims the window more strongly (alpha 0.4) and
	 * has no touch listener on its root.
	 */
	public void showNotSetPricePopup(View parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);

		View ll = inflater.inflate(R.layout.not_set_price_01198, null);
		TextView watch = (TextView) ll.findViewById(R.id.look);

		TextView become_goddess = (TextView) ll.findViewById(R.id.become_goddess);
		TextView tishi_content = (TextView)ll.findViewById(R.id.tishi_context);
		tishi_content.setText("你还不是VIP会员,无法设置价格");
		become_goddess.setText("成为VIP");



		watch.setOnClickListener(new PopupDismissClickListener2(this));

		become_goddess.setOnClickListener(new VipClickListener(this));


		//注意第四个参数一定要为true所以前面的view才能被点击 刷新 操作等
		pricePopup = new PopupWindow(ll, ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);

		pricePopup.setFocusable(true);//这个一定要记得哦 这样子才能让pop里面的View中的点击事件有用


		WindowManager.LayoutParams params = getActivity()
				.getWindow().getAttributes();
		params.alpha = 0.4f;
		getActivity().getWindow().setAttributes(params);

		pricePopup.setBackgroundDrawable(new BitmapDrawable(null, ""));
		// 设置好参数之后再show
		WindowManager wm1 = (WindowManager) context
				.getSystemService(context.WINDOW_SERVICE);
		int xPos = (wm1.getDefaultDisplay().getWidth() / 2);
		int width = (pricePopup.getWidth() / 2);


		pricePopup.showAtLocation(parent, Gravity.CENTER, 0, 0);

		//popWindow消失监听方法
		pricePopup.setOnDismissListener(new WindowRestoreListener(this));


	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			// personmsg, headphoto and edit all open the same personal information screen.
			case R.id.personmsg:
				intent = new Intent();
				intent.setClass(context, personal_information_01215.class);

				startActivity(intent);
				break;
			case R.id.headphoto:
			case R.id.edit:
				intent = new Intent();
				intent.setClass(context, personal_information_01215.class);
				startActivity(intent);
				break;
			// becomevip and upgrade_vip both open the wallet screen with style "vip", and mwallet
			// opens it with style "钱包". This case and keful store the intent in the field instead
			// of the local variable.
			case R.id.becomevip:
				this.intent = new Intent();
				this.intent.setClass(context, my_wallet_01182.class);
				this.intent.putExtra("style", "vip");
				startActivity(this.intent);

				break;
			case R.id.xitongshezhi:
				intent = new Intent();
				intent.setClass(context, system_setup_boy_01182.class);
				startActivity(intent);
				break;
			case R.id.keful:
				this.intent = new Intent();
				this.intent.setClass(context,Aipeng_lianxikefu_01215.class);
				startActivity(this.intent);
				break;
			case R.id.upgrade_vip:
				intent = new Intent();
				intent.setClass(context, my_wallet_01182.class);
				intent.putExtra("style", "vip");
				startActivity(intent);
				break;
			case R.id.mwallet:  //进入我的钱包
				intent = new Intent();
				intent.setClass(context, my_wallet_01182.class);
				intent.putExtra("style", "钱包");
				startActivity(intent);
				break;
			// The visitor and like-me screens receive the current myphoto and vip_no_end values
			// plus a fixed gender of "男"; the follow and mutual screens receive no extras.
			case R.id.skgw:

				intent = new Intent();
				intent.setClass(context, My_visitor_01196A.class);
				intent.putExtra("myphoto", myphoto);
				intent.putExtra("vip_no_end", vip_no_end);
				intent.putExtra("gender", "男");
				startActivity(intent);

				break;
			case R.id.sxhw: // 喜欢我的
				intent = new Intent();
				intent.setClass(context, My_likeme_01196A.class);
				intent.putExtra("myphoto", myphoto);
				intent.putExtra("vip_no_end", vip_no_end);
				intent.putExtra("gender", "男");

				startActivity(intent);
				break;
			case R.id.wxhs: // 我喜欢的
				intent = new Intent();
				intent.setClass(context, My_follow_01196A.class);
				startActivity(intent);
				break;
			case R.id.xhxh: // 互相喜欢
				intent = new Intent();
				intent.setClass(context, My_togetherlike_01196A.class);
				startActivity(intent);
				break;

			// The state flips before the request is sent, so the local flag already shows the
			// requested value while the server call runs. The tapped image is then disabled to
			// block a second request until setSwitchesClickable runs.
			case R.id.switchbtn2:

				if(videochatstate==0){videochatstate=1;}
				else videochatstate=0;
				loadingDialog.show();
				setChatType("is_videochat",""+videochatstate);

				switchbtn2.setClickable(false);

				break;
			case R.id.switchbtn2_of:
				if(videochatstate==0){videochatstate=1;}
				else videochatstate=0;
				loadingDialog.show();
				setChatType("is_videochat",""+videochatstate);

				switchbtn2_of.setClickable(false);
				break;
			case R.id.switchbtn1: //语音开关
				if(voicechatstate==0){voicechatstate=1;}
				else voicechatstate=0;
				loadingDialog.show();
				setChatType("is_voicechat",""+voicechatstate);

				switchbtn1.setClickable(false);

				break;
			case R.id.switchbtn1_of:

				if(voicechatstate==0){voicechatstate=1;}
				else voicechatstate=0;
				loadingDialog.show();
				setChatType("is_voicechat",""+voicechatstate);

				switchbtn1_of.setClickable(false);

				break;
			case R.id.switchbtn3:
				if(chatstate1==0){chatstate1=1;}
				else chatstate1=0;
				loadingDialog.show();
				setChatType("is_wordchat",""+chatstate1);

				switchbtn3.setClickable(false);

				break;
			case R.id.switchbtn3_of:

				if(chatstate1==0){chatstate1=1;}
				else chatstate1=0;
				loadingDialog.show();
				setChatType("is_wordchat",""+chatstate1);

				switchbtn3_of.setClickable(false);
				break;

			// The popup opens only when the label does not read exactly "已关闭接听", so the label's
			// own wording acts as the on/off test; any change to that text changes this behaviour.
			case R.id.voicetext1: //  音视频价格设置
				if(!voicetext1.getText().toString().equals("已关闭接听")){
					showVoicePricePopup(v);
				}
				break;
			case R.id.voicetext2:
				if(!voicetext2.getText().toString().equals("已关闭接听")){
					showVideoPricePopup(v);
				}
				break;
			case R.id.voicetext3:
				// The word-chat label is compared against a different text, "已关闭通知", from the
				// voice and video labels.
				if(!voicetext3.getText().toString().equals("已关闭通知")){
					showWordPricePopup(v);
				}
				break;
		}
	}


	@Override
	public void onResume() {

		Log.v("FCM", "onResume personal");

		loadUserInfo();
		// Any value of Util.vip other than "0", null included, counts as VIP here. Visitors and
		// like-me are only loaded for VIP users, while the likew and other lists load for
		// everyone.
		if(!"0".equals(Util.vip)){
			vip_logo.setBackgroundResource(R.mipmap.my_icon_viplogo);
			yes_no_vip.setVisibility(ImageView.INVISIBLE);
			update_vip.setText(getString(R.string.myvip));
			loadVisitors();
			loadLikeMe();
		}
		loadLikeWe();

		loadOthers();
		// All five requests start before super.onResume, and their replies arrive asynchronously
		// after this method returns.
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		// This balances the registerReceiver call in onCreateView. unregisterReceiver throws if
		// the receiver was never registered, so it depends on onCreateView having run for this
		// view.
		getActivity().unregisterReceiver(receiver);
		super.onDestroyView();
	}

}
