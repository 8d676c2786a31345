/*
 * Runs on the UI thread with the WeChat binding response text: it dismisses the activity's
 * dataHelper, then picks a toast by which digit the text contains.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

class BindResultRunnable implements Runnable {
	final WxBindResponseCallback holder;
	final String message;

	BindResultRunnable(WxBindResponseCallback callback, String responseStr) {
		holder = callback;
		message = responseStr;
	}

	public void run() {
		holder.parent.activity.dataHelper.dismiss();
		String loginString = message;
		Toast toast;
		if (loginString.isEmpty()) {
			toast = Toast.makeText(holder.parent.activity, "网络连接失败", Toast.LENGTH_SHORT);
		} else if (loginString.contains("0")) {
			toast = Toast.makeText(holder.parent.activity, "新绑定和已经绑定的没变化，可以直接登录", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
		} else if (loginString.contains("1")) {
			toast = Toast.makeText(holder.parent.activity, "绑定成功", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			// Only on success is the nickname carried by the callback shown; this branch shows its
			// own toast and returns early.
			holder.parent.activity.weixinNameView.setText(holder.nickname);
			return;
		} else if (loginString.contains("2")) {
			toast = Toast.makeText(holder.parent.activity, "此微信号已绑定到其他账号", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
		} else {
			// Text with none of the three digits shows nothing.
			return;
		}
		toast.show();
	}
}
