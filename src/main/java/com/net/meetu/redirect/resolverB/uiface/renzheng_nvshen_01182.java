/*
 * Shows an entry screen whose renzheng_nvshen row, when tapped, decides whether the user may go on
 * to the review form. onCreate starts two background requests, "is_renzheng" and "search_info",
 * each on its own thread, and both report to the one handler built from RealnameResultHandler. The
 * click handler reads Util.isrealname and the auditState field to choose between a popup, a toast,
 * or opening renzheng_shenhe_01182. The popup builders share one pattern: inflate a layout, wire
 * listener objects that receive this activity, dim the window, and keep the newest PopupWindow in
 * the popupWindow field.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.interface3.ResultCallback;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import app.data.model.ProfileBean;
import app.recharge.bills.ActionTask;
import app.adapter.MsgRequest;

import java.util.ArrayList;

import org.json.JSONObject;

public class renzheng_nvshen_01182 extends Activity implements View.OnClickListener {
	private Context context;

	private View rootView;
	private ArrayList<ProfileBean> items;
	private LinearLayout nvshenLayout;
	private LinearLayout returnLayout;
	LinearLayout headLayout;
	private DisplayImageOptions imageOptions;
	ActionTask request;
	Thread loaderThread;
	JSONObject resultJson;
	/**
	 * Each show method overwrites this, so it refers only to the most recently built popup.
	 */
	PopupWindow popupWindow;
	Intent launchIntent;
	String status;
	/**
	 * Starts empty, and only the exact value "0" lets onClick open the review form; while it stays
	 * "" a tap shows the already-submitted toast instead.
	 */
	String auditState = "";

	private ResultCallback<String> stringCallback;
	private String[] requestParams = new String[1];

	@Override
	public void onClick(View target) {
		Intent intent = null;
		int id = target.getId();
		switch (id) {
			case R.id.renzheng_nvshen:
				// A Util.isrealname of "0" takes the popup branch whatever auditState holds; any
				// other value, including null, goes on to the auditState check.
				if ("0".equals(Util.isrealname)) {
					showPopupspWindow_not_realname(target);
				} else {
					// Example: an auditState of "" or "1" shows the toast and stays here, while
					// "0" opens renzheng_shenhe_01182 and finishes this screen so Back does not
					// return to it.
					if (!"0".equals(auditState)) {
						Toast.makeText(this, "您已经提交认证信息,等待审核", Toast.LENGTH_SHORT).show();
						break;
					} else {
						intent = new Intent(this, renzheng_shenhe_01182.class);
						startActivity(intent);
						finish();
					}
				}
				break;
			case R.id.return_linear:
				finish();
				break;
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView((R.layout.renzheng_nvshen_01182));
		nvshenLayout = (LinearLayout) findViewById(R.id.renzheng_nvshen);
		returnLayout = (LinearLayout) findViewById(R.id.return_linear);
		headLayout = (LinearLayout) this.findViewById(R.id.head);
		nvshenLayout.setOnClickListener(this);
		returnLayout.setOnClickListener(this);
		// Both requests below read Util.userid at this moment and run off the UI thread; their
		// replies reach the handler in no fixed order, so handler code can't assume one has
		// finished before the other.
		String[] params = {Util.userid};
		LogDetect.log(LogDetect.DataType.basicType, "params[0]", params[0]);
		// ActionTask hands out its work through actionRunnable.get(), while MsgRequest below hands
		// out taskRunner; each is wrapped in a new Thread and started at once.
		request = new ActionTask("is_renzheng", params, handler);
		loaderThread = new Thread(request.actionRunnable.get());
		loaderThread.start();

		String[] searchParams = {Util.userid};
		MsgRequest searchRequest = new MsgRequest("search_info", searchParams, handler);
		Thread searchThread = new Thread(searchRequest.taskRunner);
		searchThread.start();
	}

	/**
	 * Reuses the one_realname_01198 layout but overwrites the tishi_context prompt text, and
	 * anchors the popup at the bottom centre rather than the centre.
	 */
	public void sharePopupWindow_not_through_realname(View parent) {
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View popupView = layoutInflater.inflate(R.layout.one_realname_01198, null);
		TextView look = (TextView) popupView.findViewById(R.id.look);
		TextView become_goddess = (TextView) popupView.findViewById(R.id.become_goddess);
		TextView tishi_context = (TextView) popupView.findViewById(R.id.tishi_context);
		tishi_context.setText("您的实名认证未通过哦,是否重新去提交?");
		look.setOnClickListener(new NvshenClickListener(this));
		become_goddess.setOnClickListener(new RealnameApproveClickListener(this));
		// The final true makes the popup focusable when it is created, so it takes key events such
		// as Back; the setFocusable call after it repeats that.
		popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

		popupWindow.setFocusable(true);

		// Lowering the activity window alpha to 0.4 dims everything behind the popup; the window
		// stays dimmed after dismissal unless the dismiss listener sets the alpha back.
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 0.4f;
		getWindow().setAttributes(params);
		// Giving a PopupWindow a non-null background drawable is what lets it close on outside
		// touches on older Android versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null,""));
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		popupWindow.setOnDismissListener(new RealnameDismissListener(this));

	}

	public void showPopupspWindow_not_realname(View v) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View popupWindow_view = inflater.inflate(R.layout.one_realname_01198, null);
		TextView look = (TextView) popupWindow_view.findViewById(R.id.look);
		TextView become_goddess = (TextView) popupWindow_view.findViewById(R.id.become_goddess);
		look.setOnClickListener(new RenzhengDismissClick(this));
		become_goddess.setOnClickListener(new RenzhengApproveClick(this));
		popupWindow = new PopupWindow(popupWindow_view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

		popupWindow.setFocusable(true);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 0.4f;
		getWindow().setAttributes(params);
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null,""));
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int xoff = windowManager.getDefaultDisplay().getWidth() / 2;
		xoff = xoff - popupWindow.getWidth() / 2;
		// Shown centred in the window that v belongs to, with no offset.
		popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
		popupWindow.setOnDismissListener(new RenzhengDismissRestore(this));

	}

	public void showPopupspWindow_not_through(View v) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View popupWindow_view = inflater.inflate(R.layout.a_not_through_pop_01196, null);
		TextView reselect = (TextView) popupWindow_view.findViewById(R.id.re_select);

		reselect.setOnClickListener(new RenzhengIdentityClick(this));

		popupWindow = new PopupWindow(popupWindow_view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

		popupWindow.setFocusable(true);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 0.4f;
		getWindow().setAttributes(params);
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null,""));
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int xoff = windowManager.getDefaultDisplay().getWidth() / 2;
		xoff = xoff - popupWindow.getWidth() / 2;
		// Unlike the other centred popups, this one is shifted 252 pixels to the right of centre.
		popupWindow.showAtLocation(v, Gravity.CENTER, 252, 0);
		popupWindow.setOnDismissListener(new RenzhengPopupDismiss(this));

	}

	/**
	 * Built from wait_check_01198 with a single know button whose listener receives this activity;
	 * sizing and dimming match the other centred popups.
	 */
	public void showPopupspWindow_wait(View v) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View popupWindow_view = inflater.inflate(R.layout.wait_check_01198, null);
		TextView know = (TextView) popupWindow_view.findViewById(R.id.know);

		know.setOnClickListener(new RenzhengDismissFinishClick(this));
		popupWindow = new PopupWindow(popupWindow_view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

		popupWindow.setFocusable(true);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 0.4f;
		getWindow().setAttributes(params);
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null,""));
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int xoff = windowManager.getDefaultDisplay().getWidth() / 2;
		xoff = xoff - popupWindow.getWidth() / 2;
		popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
		popupWindow.setOnDismissListener(new NvshenDismissFinishListener(this));
	}

	/**
	 * Instance field initializers run during construction, before onCreate, so this handler is
	 * already set when onCreate passes it to the requests, even though it is declared last.
	 */
	private Handler handler = new RealnameResultHandler(this);
}
