/*
 * Activity whose onCreate binds the photo, nickname and price views and wires the jujue button,
 * whose click finishes the activity. It then schedules CountdownTimerTask, which receives this
 * activity, on a Timer, with countdown starting at 3. showPopupspWindow_vip inflates a two-button
 * popup, dims the window and leaves closing and restoring the window to the NotVip listener
 * classes.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meyou.pro.R;

import java.util.Timer;
import java.util.TimerTask;

public class Not_vip_video_01198 extends Activity implements View.OnClickListener {

	ImageView photo;
	private TextView nickname, price;

	private ImageView jujue;

	int countdown = 3;
	/**
	 * The Timer and task are created once per instance, and a TimerTask can be scheduled only
	 * once, so running onCreate a second time on the same instance would throw
	 * IllegalStateException.
	 */
	Timer timer = new Timer();
	TimerTask task = new CountdownTimerTask(this);

	PopupWindow popupWindow;

	@Override
	public void onClick(View v) {
		int i = v.getId();
		if (i == R.id.jujue) {
			this.finish();

		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dail_01182);
		photo = (ImageView) findViewById(R.id.photo);
		nickname = (TextView) findViewById(R.id.nickname);
		price = (TextView) findViewById(R.id.price);
		jujue = (ImageView) findViewById(R.id.jujue);
		jujue.setOnClickListener(this);
		// The first run comes after 1000 ms and then repeats every 1000 ms, on the Timer's own
		// background thread rather than the UI thread.
		timer.schedule(task, 1000, 1000);

	}

	/**
	 * 弹出窗口
	 */
	public void showPopupspWindow_vip(View parent) {

		LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view = mLayoutInflater.inflate(R.layout.not_vip_01198, null);

		TextView look = (TextView) view.findViewById(R.id.look);
		TextView become_vip = (TextView) view.findViewById(R.id.become_vip);

		look.setOnClickListener(new NotVipDismissClickListener(this));
		become_vip.setOnClickListener(new NotVipCloseClickListener(this));

		// The popup is focusable, and the window is set to alpha 0.4 before it shows.
		// NotVipDismissListener is attached after showAtLocation and handles what happens on
		// close.
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);

		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		layoutParams.alpha = 0.4f;// 设置屏幕的透明度
		getWindow().setAttributes(layoutParams);

		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		popupWindow.showAtLocation(parent, Gravity.CENTER, 252, 0);
		popupWindow.setOnDismissListener(new NotVipDismissListener(this));
	}

}
