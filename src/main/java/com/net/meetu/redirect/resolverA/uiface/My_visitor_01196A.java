/*
 * Activity for the visitors screen. onCreate reads the is_nvshen and gender extras and shows or
 * hides the login prompt and VIP panels based on gender, Util.vip and Util.iszhubo. It then either
 * fills the grid locally (when Util.vip is "0") or starts a findall_targets request whose reply
 * goes to VisitorListHandler. onResume, for users whose Util.vip is "0", shows a loading dialog
 * and sends a vipstatus request to VipPriceHandler. Two popup builders dim the window to alpha 0.4
 * and restore alpha 1 on dismiss.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.getset.User_01196;
import com.net.meetu.redirect.resolverA.interface3.UsersRequest;
import com.net.meetu.redirect.resolverA.interface4.VisitorGridAdapter;
import com.net.meetu.redirect.resolverB.uiface.renzheng_nvshen_01182;
import com.net.meetu.redirect.resolverC.uiface.my_wallet_01182;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import app.adapter.TeamRequest;

import java.util.ArrayList;
import java.util.Random;

public class My_visitor_01196A extends Activity implements
		android.view.View.OnClickListener {

	// 顶部返回键
	private LinearLayout backButton;

	// 点击弹框的透明窗口
	PopupWindow popupWindow;

	// 观众图片视图
	GridView gridView;

	// 观众图片适配器
	VisitorGridAdapter adapter;

	DisplayImageOptions imageOptions;

	private LinearLayout loginLayout;
	private TextView tipText1;
	private TextView tipText2;

	private String isNvshen = "";
	private String nvshenFlag = "";
	String gender = "";
	String vipFlag = "";

	RelativeLayout openVipLayout;
	private RelativeLayout alreadyVipLayout;
	private RelativeLayout vipPanel;

	Intent intent;

	/**
	 * This is the list handed to VisitorGridAdapter in loadVisitors; reload empties it before
	 * rebuilding the screen.
	 */
	ArrayList<User_01196> visitors = new ArrayList<User_01196>();
	ArrayList<User_01196> visitorsShown = new ArrayList<User_01196>();
	ArrayList<User_01196> visitorsExtra = new ArrayList<User_01196>();
	private ArrayList<User_01196> visitorsPrivate = new ArrayList<User_01196>();

	ImageView userPhoto;
	String photoUrl;

	/**
	 * Receives the reply to the vipstatus request started in onResume.
	 */
	private Handler vipStatusHandler = new VipPriceHandler(this);

	/**
	 * Builds nine entries with no network call: eight with fixed resource photos in index order,
	 * then a ninth whose access-time text is 更多, appended last so it takes the final grid cell. It
	 * also shows a random visitor count and attaches a new adapter. gridView and visitorNum must
	 * already be bound, which onCreate does before calling this.
	 */
	private void loadVisitors() {

		for (int i = 0; i < 8; i++) {
			String photo = "";
			User_01196 user = new User_01196();
			// Every i from 0 to 7 hits a case, so the empty initial photo is always replaced.
			switch (i) {
			case 0:
				photo = "res://2131624354";
				user.setUser_photo(photo);
				break;
			case 1:
				photo = "res://2131624355";
				user.setUser_photo(photo);
				break;
			case 2:
				photo = "res://2131624356";
				user.setUser_photo(photo);
				break;
			case 3:
				photo = "res://2131624357";
				user.setUser_photo(photo);
				break;
			case 4:
				photo = "res://2131624358";
				user.setUser_photo(photo);
				break;
			case 5:
				photo = "res://2131624359";
				user.setUser_photo(photo);
				break;
			case 6:
				photo = "res://2131624360";
				user.setUser_photo(photo);
				break;
			case 7:
				photo = "res://2131624361";
				user.setUser_photo(photo);
				break;
			}
			visitors.add(user);
		}
		User_01196 user = new User_01196();
		user.setUser_photo("res://2131624348");
		user.setTarget_access_time("更多");
		visitors.add(user);

		Random rand = new Random();
		// nextInt(20) returns 0 to 19, so the shown count is 15 to 34; for example, 7 gives "22 ".
		// A new count is drawn on each call, so reload can show a different number.
		int random = rand.nextInt(20) + 15;
		visitorNum.setText(random + " ");

		adapter = new VisitorGridAdapter(this, gridView, visitors,
				visitorsHandler);
		gridView.setAdapter(adapter);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.a_my_visitor_01196);
		openVipLayout = (RelativeLayout) findViewById(R.id.open_vip);
		backButton = (LinearLayout) findViewById(R.id.return_back);
		backButton.setOnClickListener(this);

		gridView = (GridView) findViewById(R.id.gdview);
		openVipLayout = (RelativeLayout) findViewById(R.id.open_vip);
		alreadyVipLayout = (RelativeLayout) findViewById(R.id.is_already_vip);

		// Either extra can be missing. nvshenFlag and gender are then null, and the checks below,
		// which put the literal first, simply fail without throwing.
		intent = this.getIntent();
		nvshenFlag = intent.getStringExtra("is_nvshen");
		gender = intent.getStringExtra("gender");

		LogDetect.b(LogDetect.DataType.specialType,
				"is_nvshen----------01196---------is_nvshen：", nvshenFlag);
		LogDetect.b(LogDetect.DataType.specialType,
				"xingbie----------01196---------xingbie：", gender);

		gridView.setOnItemClickListener(new VisitorItemClickListener(this));

		visitorNum = (TextView) findViewById(R.id.visitornum);
		loginLayout = (LinearLayout) this.findViewById(R.id.login);
		loginLayout.setOnClickListener(this);
		tipText1 = (TextView) this.findViewById(R.id.text_tishi1);
		tipText2 = (TextView) this.findViewById(R.id.text_tishi2);
		userPhoto = (ImageView) this.findViewById(R.id.user_photo);

		// This block tests the gender extra, while the next one tests the global Util.gender. When
		// both match, the later block decides the visibility of loginLayout and tipText2.
		if ("男".equals(gender)) {// 男神
			if ("0".equals(Util.vip)) {// 不是vip
				LogDetect.b(LogDetect.DataType.specialType,
						"vip-------------------vip：", isNvshen);
				loginLayout.setVisibility(View.VISIBLE);
				tipText2.setVisibility(View.VISIBLE);
				tipText2.setText(R.string.who_seeme_viptips);
			} else {
				tipText2.setVisibility(View.GONE);
				loginLayout.setVisibility(View.INVISIBLE);
				alreadyVipLayout.setVisibility(View.INVISIBLE);
			}
		}
		if ("女".equals(Util.gender)) {// 判断女神身份
			LogDetect.b(LogDetect.DataType.specialType, "vip：", isNvshen);
			if ("0".equals(Util.iszhubo)) {
				loginLayout.setVisibility(View.VISIBLE);
				tipText2.setVisibility(View.VISIBLE);
				tipText2.setText("成为女神查看访问你的人");
			} else {
				loginLayout.setVisibility(View.GONE);
				tipText2.setVisibility(View.INVISIBLE);
				alreadyVipLayout.setVisibility(View.INVISIBLE);
			}
		}

		// Only Util.vip "0" uses the local entries. Any other value, such as "1" set by
		// CardMessageHandler, sends findall_targets with the user id and "1" on a new thread.
		if ("0".equals(Util.vip)) {
			loadVisitors();
		} else {
			String[] params = { Util.userid, "1" };
			UsersRequest accountRequest = new UsersRequest("findall_targets",
					params, visitorsHandler);
			new Thread(accountRequest.runnable).start();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		String isVip = Util.vip;
		// equals is called on Util.vip itself, so Util.vip must be non-null whenever the activity
		// resumes.
		if (isVip.equals("0")) {
			// onResume runs after onCreate and on every return to this screen, so a user whose
			// Util.vip is "0" gets a fresh loading dialog and vipstatus request each time.
			Util.getInstance().ShowLoadingDialog(this);
			TeamRequest vipPriceRequest = new TeamRequest("vipstatus",
					new String[] { Util.userid, Util.userid }, vipStatusHandler);
			new Thread(vipPriceRequest.taskRunner.get()).start();
		}
	}

	TextView visitorNum;
	Handler visitorsHandler = new VisitorListHandler(this);

	/**
	 * Clears visitors and then runs onCreate again with a null bundle. That inflates the layout
	 * anew, rebinds every view and listener, and repeats either the local fill or the
	 * findall_targets request.
	 */
	public void reload() {
		visitors.clear();
		this.onCreate(null);
	}

	@Override
	public void onClick(View v) {
		int i = v.getId();
		if (i == R.id.return_back) {
			this.finish();
		} else if (i == R.id.login) {
			// This tests the gender extra, not Util.gender. 女 opens renzheng_nvshen_01182;
			// anything else, including a missing extra, opens the wallet with style vip.
			if ("女".equals(gender)) {// 女神
				Intent intent = new Intent(this,
						renzheng_nvshen_01182.class);
				startActivity(intent);
			} else {// 普通男用户
				Intent intent = new Intent(this, my_wallet_01182.class);
				intent.putExtra("style", "vip");
				startActivity(intent);
			}
		}
	}

	/**
	 * 弹出窗口 女神
	 */
	public void showPopupspWindow_not_nvshen(View parent) {

		// The back button closes the popup and the activity. The select button opens
		// renzheng_nvshen_01182 while Util.iszhubo is "0", and otherwise closes both the popup and
		// the activity.
		LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = mLayoutInflater.inflate(
				R.layout.a_not_nvhsne_pop_01196, null);

		TextView back = (TextView) view.findViewById(R.id.r_back);
		TextView selectVip = (TextView) view.findViewById(R.id.select_vip);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				finish();
			}
		});

		selectVip.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if ("0".equals(Util.iszhubo)) {
					Intent intent = new Intent(My_visitor_01196A.this,
							renzheng_nvshen_01182.class);
					startActivity(intent);
				} else {
					popupWindow.dismiss();
					finish();
				}

			}
		});

		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		// The window is dimmed before the popup shows. Only the dismiss listener below restores
		// alpha 1, so every way of closing must go through dismiss().
		layoutParams.alpha = 0.4f;
		getWindow().setAttributes(layoutParams);
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		@SuppressWarnings("deprecation")
		int xos = wm.getDefaultDisplay().getWidth() / 2;
		int xoff = popupWindow.getWidth() / 2;
		popupWindow.showAtLocation(parent, Gravity.CENTER, 252,
				0);

		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				WindowManager.LayoutParams layoutParams = getWindow()
						.getAttributes();
				layoutParams.alpha = 1f;
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				getWindow().setAttributes(layoutParams);
			}
		});
	}

	/**
	 * 弹出窗口 用户
	 */
	public void showPopupspWindow_not_vip(View parent) {

		// The back button closes the popup and the activity. The select button opens the wallet
		// with style vip and leaves the popup open.
		LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = mLayoutInflater
				.inflate(R.layout.a_not_vip_pop_01196, null);

		TextView back = (TextView) view.findViewById(R.id.r_back);
		TextView selectVip = (TextView) view.findViewById(R.id.select_vip);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				finish();

			}
		});

		selectVip.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(My_visitor_01196A.this,
						my_wallet_01182.class);
				intent.putExtra("style", "vip");
				startActivity(intent);
			}
		});

		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		// Unlike the popup above, this one is neither focusable nor outside-touchable, so it takes
		// no key input and ignores touches outside its bounds.
		popupWindow.setFocusable(false);
		popupWindow.setOutsideTouchable(false);
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		layoutParams.alpha = 0.4f;
		getWindow().setAttributes(layoutParams);
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		@SuppressWarnings("deprecation")
		int xos = wm.getDefaultDisplay().getWidth() / 2;
		int xoff = popupWindow.getWidth() / 2;
		popupWindow.showAtLocation(parent, Gravity.CENTER, 252,
				0);

		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				WindowManager.LayoutParams layoutParams = getWindow()
						.getAttributes();
				layoutParams.alpha = 1f;
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				getWindow().setAttributes(layoutParams);
			}
		});
	}

}
