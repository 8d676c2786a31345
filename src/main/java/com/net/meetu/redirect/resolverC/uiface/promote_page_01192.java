/*
 * Promotion screen that starts a "search_info" request for Util.userid on a new thread and
 * receives the reply through PromoteMessageHandler. The share button opens a popup built from
 * share_style_01192. Its share, code, cancel, dismiss and touch events go to listener classes that
 * each receive this activity. my_share opens My_share_center_01198, and the return area finishes
 * the screen.
 */
package com.net.meetu.redirect.resolverC.uiface;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.adapter.MsgRequest;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverD.uiface.My_share_center_01198;

/**
 * 推广界面
 */
public class promote_page_01192 extends Activity implements View.OnClickListener {
	String url = "";// 地址

	private TextView shareText;

	private RelativeLayout rlayout;
	/**
	 * Holds the popup created by the latest showPopupspWindow call; each call replaces it.
	 */
	PopupWindow spWindow;

	private LinearLayout myshare;

	/**
	 * Built on the main thread during construction, so replies posted from the request thread are
	 * handled on the main thread.
	 */
	private Handler handler = new PromoteMessageHandler(this);

	private Intent intent;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.promote_page_01192);

		shareText = (TextView) findViewById(R.id.share);
		shareText.setOnClickListener(this);

		rlayout = (RelativeLayout) findViewById(R.id.return_linear);
		rlayout.setOnClickListener(this);

		myshare = (LinearLayout) findViewById(R.id.my_share);
		myshare.setOnClickListener(this);

		String[] paramValues = new String[]{Util.userid};
		MsgRequest msgRequest = new MsgRequest("search_info", paramValues, handler);
		// The request runs off the main thread so onCreate does not wait for it; its result comes
		// back through handler.
		Thread thread = new Thread(msgRequest.taskRunner);
		thread.start();
	}

	// 分享弹出框
	@RequiresApi(api = 5)
	public void showPopupspWindow(View v1) {
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LogDetect.log(LogDetect.DataType.specialType, "showPopupspWindow2——01192A：", "弹出框1布局开始");
		// 引入窗口配置文件
		View view = layoutInflater.inflate(R.layout.share_style_01192, null);


		TextView share_text = (TextView) view.findViewById(R.id.share);
		share_text.setOnClickListener(new PromoteDismissListener(this));
		TextView code_text = (TextView) view.findViewById(R.id.code);
		code_text.setOnClickListener(new ShareQrClickListener(this));
		// 取消弹出框
		ImageView sp_cancel = (ImageView) view.findViewById(R.id.quxiao);
		sp_cancel.setOnClickListener(new PromoteDismissListener(this));
		spWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
				true);
		// 使其聚集
		spWindow.setFocusable(true);
		// 缩小屏幕灰度

		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		// Dims the whole activity window to 0.6 alpha while the popup shows; this method does not
		// restore it.
		lp.alpha = 0.6f;
		this.getWindow().setAttributes(lp); // 点击空白处时，隐藏掉pop窗口
		spWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
		// 窗口宽度
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int xPos = windowManager.getDefaultDisplay().getWidth() / 2 - spWindow.getWidth() / 2;
		// Gravity.CENTER with zero offsets centers the popup in the window that holds v1.
		spWindow.showAtLocation(v1, Gravity.CENTER, 0, 0);
		// 窗口消失的监听
		spWindow.setOnDismissListener(new PopupDismissListener2(this));
		// 触摸关闭事件
		view.setOnTouchListener(new TouchDismissListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.share:
				showPopupspWindow(v);
				break;
			case R.id.my_share:
				intent = new Intent(promote_page_01192.this, My_share_center_01198.class);
				startActivity(intent);
				break;
			case R.id.return_linear:// 返回
				finish();
				break;
			default:
				break;
		}
	}
}
