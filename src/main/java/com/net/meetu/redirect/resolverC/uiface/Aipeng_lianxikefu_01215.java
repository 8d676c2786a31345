/*
 * Activity screen for contacting customer service by WeChat or phone through copy popups, plus a
 * feedback box sent to the server. onCreate wires the views and starts two background requests on
 * new threads, handing them the handler so the results come back to ConsultMessageHandler. Each
 * popup built here replaces the shared myWindow, option1Text and option2Text fields and dims the
 * whole window to alpha 0.4. Its dismiss listener is given this activity; nothing in these methods
 * puts the alpha back. handleBack decides whether leaving needs a confirmation, using the state
 * field and the contents of the feedback box.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;

import org.json.JSONObject;

import app.adapter.PersonalRequest;

public class Aipeng_lianxikefu_01215 extends Activity implements View.OnClickListener {

	LinearLayout backLayout;
	private RelativeLayout weixinLayout;
	private RelativeLayout phoneLayout;
	TextView weixinText;
	TextView phoneText;
	private TextView telText;
	private TextView submitText;
	Context context;
	PopupWindow myWindow;
	JSONObject userJson;

	String resultText ;
	EditText inputEdit;
	TextView maxNumText;

	PopupWindow	kefuPopupWindow;

	private void showWeixinPopup(View parent) {

		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// 引入窗口配置文件
		LogDetect.b(LogDetect.DataType.specialType,"showPopupspWindow1——01215：","弹出框昵称布局开始");
		View view = inflater.inflate(R.layout.lianxikefu_fuzhiweixin_01215, null);
		// Rebinds the shared option fields to the views of this popup, replacing whatever an
		// earlier popup had set.
		option1Text = view.findViewById(R.id.t1);
		option2Text = view.findViewById(R.id.t2);
		option1Text
				.setOnClickListener(new WechatPopupDismissListener(this));


		option2Text
				.setOnClickListener(new CopyWechatClickListener(this));
		// 创建PopupWindow实例
		myWindow = new PopupWindow(view,
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, true);
		// 需要设置一下此参数，点击外边可消失
		myWindow.setFocusable(true);
		//设置背景透明
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// This alpha applies to the activity window, so the whole screen behind the popup is
		// dimmed until something restores it.
		params.alpha =0.4f;
		getWindow().setAttributes(params);

		// 设置这个参数点击外部的时候myWindow才能消失
		myWindow.setBackgroundDrawable(new BitmapDrawable(null,""));
		//获取屏幕宽度的一半
		WindowManager manager1 = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int screenW = manager1.getDefaultDisplay().getWidth()/2;
		int popupHalfW = myWindow.getWidth()/2;

		// Centred, then shifted 252 px to the right.
		myWindow.showAtLocation(parent, Gravity.CENTER, 252, 0);

		myWindow.setOnDismissListener(new FeedbackDismissListener(this));

	}

	private void showPhonePopup(RelativeLayout v1){
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// 引入窗口配置文件
		LogDetect.b(LogDetect.DataType.specialType,"showPopupspWindow1——01215：","弹出框昵称布局开始");
		View view = inflater.inflate(R.layout.lianxikefu_fuzhidianhua_01215, null);
		telText = view.findViewById(R.id.tel1);
		// phoneNumber is read when the popup is built; until it is assigned a value, the empty
		// string is shown.
		telText.setText(phoneNumber);
		option1Text = view.findViewById(R.id.t1);
		option2Text = view.findViewById(R.id.t2);
		option1Text
				.setOnClickListener(new AipengCloseClickListener(this));


		option2Text
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
						// Copies the number as plain text with a null label, then runs the close
						// listener directly, so one tap both copies and closes.
						cm.setPrimaryClip(ClipData.newPlainText(null, phoneNumber));
						new AipengCloseClickListener(Aipeng_lianxikefu_01215.this).onClick(v);
					}
				});
		// 创建PopupWindow实例
		myWindow = new PopupWindow(view,
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, true);
		// 需要设置一下此参数，点击外边可消失
		myWindow.setFocusable(true);
		//设置背景透明
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha =0.4f;
		getWindow().setAttributes(params);

		// 设置这个参数点击外部的时候myWindow才能消失
		myWindow.setBackgroundDrawable(new BitmapDrawable(null,""));
		//获取屏幕宽度的一半
		WindowManager manager1 = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int screenW = manager1.getDefaultDisplay().getWidth()/2;
		int popupHalfW = myWindow.getWidth()/2;

		myWindow.showAtLocation(v1, Gravity.CENTER, 252, 0);

		myWindow.setOnDismissListener(new ServicePopupRestoreListener(this));
	}

	private void hideKeyboard(){
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden only when a focused view exists and has a window token.
		if (imm.isActive() && getCurrentFocus()!=null){
			if (getCurrentFocus().getWindowToken()!=null) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}
	/**
	 * 点击返回键
	 */
	@Override
	public void onBackPressed() {
		handleBack(backLayout);
	}

	private void handleBack(View v) {
		// The user leaves at once when the box is blank after trimming or when state is "1";
		// otherwise a confirmation popup is shown first.
		if("".equals(inputEdit.getText().toString().trim())||"1".equals(state)){
			finish();
		}else{
					// The keyboard is hidden first so it is not left over the confirmation popup.
					hideKeyboard();
					LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
					// 引入窗口配置文件
					LogDetect.b(LogDetect.DataType.specialType,"showPopupspWindow1——01215：","弹出框昵称布局开始");
					View view = inflater.inflate(R.layout.lianxikefu_weibaocun_01215, null);
					option1Text = view.findViewById(R.id.t1);
					option2Text = view.findViewById(R.id.t2);
					// option2 gets FinishOnClickListener and option1 gets
					// AipengDismissClickListener.
					option2Text
							.setOnClickListener(new FinishOnClickListener(this));


					option1Text
							.setOnClickListener(new AipengDismissClickListener(this));
					// 创建PopupWindow实例
					myWindow = new PopupWindow(view,
							LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, true);
					// 需要设置一下此参数，点击外边可消失
					myWindow.setFocusable(true);
					//设置背景透明
					WindowManager.LayoutParams params = getWindow().getAttributes();
					params.alpha =0.4f;
					getWindow().setAttributes(params);

					// 设置这个参数点击外部的时候myWindow才能消失
					myWindow.setBackgroundDrawable(new BitmapDrawable(null,""));
					//获取屏幕宽度的一半
					WindowManager manager1 = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
					int screenW = manager1.getDefaultDisplay().getWidth()/2;
					int popupHalfW = myWindow.getWidth()/2;

					myWindow.showAtLocation(v, Gravity.CENTER, 252, 0);

					myWindow.setOnDismissListener(new PopupWindowAlphaListener(this));

		}
	}

	/**
	 * 监听器
	 */
	@Override
	public void onClick(View v) {

		switch(v.getId()){
			case R.id.back:
				handleBack(backLayout);
				break;
			case R.id.weixin:
				showWeixinPopup(weixinLayout);
				break;
			case R.id.dianhua:
				showPhonePopup(phoneLayout);
				break;
			case R.id.tijiao:
				// requestName is overwritten before each request, so it always holds the name of
				// the most recent request.
				requestName = "add_yijianfankui";
				feedbackText  = inputEdit.getText().toString();
				// Unlike handleBack, this check is not trimmed, so text made only of spaces passes
				// and is sent.
				if("".equals(feedbackText)){
					Toast.makeText(this,R.string.reback_isempty,Toast.LENGTH_SHORT).show();
				}else{
					// The arguments are the user id followed by the feedback text.
					String arg[] = {Util.userid,feedbackText};
					PersonalRequest personalRequest = new PersonalRequest(requestName, arg, handler);
					// The request runs on its own thread; any reply reaches the UI through
					// handler.
					new Thread(personalRequest.taskRunner).start();
				}
break;
			default:
				break;
		}
	}

	private String requestName = "";//请求的网络接口名
	String phoneNumber ="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogDetect.b(LogDetect.DataType.specialType,"数据源添加 01215:","lianxikefu_01215");
		setContentView(R.layout.lianxikefu_01215);
		context = this;
		LogDetect.b(LogDetect.DataType.specialType,"数据源添加 01215:","lianxikefu_01215");
		backLayout = findViewById(R.id.back);
		backLayout.setOnClickListener(this);//返回
		weixinLayout = findViewById(R.id.weixin);
		weixinLayout.setOnClickListener(this);
		phoneLayout = findViewById(R.id.dianhua);
		phoneLayout.setOnClickListener(this);
		weixinText = findViewById(R.id.weixinhao);
		phoneText = findViewById(R.id.dianhuahao);
		submitText = findViewById(R.id.tijiao);
		submitText.setOnClickListener(this);
		// Both requests use only the user id and run at the same time on separate threads, so
		// their replies can reach the handler in either order.
		requestName = "se_kefuweixin";
		String arg1[] = {Util.userid};

		PersonalRequest personalRequest = new PersonalRequest(requestName, arg1, handler);
		new Thread(personalRequest.taskRunner).start();

		requestName = "se_namestate";
		String arg2[] = {Util.userid};

		PersonalRequest personalRequest2 = new PersonalRequest(requestName, arg2, handler);
		new Thread(personalRequest2.taskRunner).start();
		// inputEdit is assigned after the requests start, and before any back press or click can
		// read it.
		inputEdit = findViewById(R.id.editText);
		maxNumText = findViewById(R.id.max_num);
		// This sets the starting value of the counter; later updates are left to
		// ContentCounterWatcher.
		maxNumText.setText("0/120");
		inputEdit.addTextChangedListener(new ContentCounterWatcher(this));

	}
	/**
	 * Built when the activity object is constructed, so it already exists when onCreate passes it
	 * to the requests.
	 */
	private Handler handler = new ConsultMessageHandler(this);
	String serverMessage ="";
	String kefuType = "";
	/**
	 * Defaults to "0"; only "1" lets the back path skip the prompt when text is present.
	 */
	String state = "0";
	String successFlag = "";
	String infoValue = "";
	private String feedbackText = ""; //反馈内容
	private TextView option1Text;
	private TextView option2Text;

	/**
	 * Uses its own kefuPopupWindow field, so it does not replace myWindow. Unlike the other popups
	 * it is centred with no horizontal offset, and its confirm button gets DismissFinishListener.
	 */
	public void showPopupspWindow_2(View parent) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// 引入窗口配置文件
		View view = inflater.inflate(R.layout.showpopupspwindow_kefu_01202, null);
		TextView confirmCancel_tv = view.findViewById(R.id.confirm);
		confirmCancel_tv.setOnClickListener(new DismissFinishListener(this));

		// 创建PopupWindow实例
		kefuPopupWindow = new PopupWindow(view, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, true);
		// 需要设置一下此参数，点击外边可消失
		kefuPopupWindow.setFocusable(true);
		//设置背景透明
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha =0.4f;
		getWindow().setAttributes(params);

		// 设置这个参数点击外部的时候myWindow才能消失
		kefuPopupWindow.setBackgroundDrawable(new BitmapDrawable(null,""));
		//获取屏幕宽度的一半
		WindowManager manager1 = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int screenW = manager1.getDefaultDisplay().getWidth()/2;
		int popupHalfW = kefuPopupWindow.getWidth()/2;

		kefuPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

		kefuPopupWindow.setOnDismissListener(new PopupWindowAlphaListener(this));
	}

}
