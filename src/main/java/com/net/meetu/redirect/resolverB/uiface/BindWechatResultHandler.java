/*
 * Handles the result of saving a WeChat id. Message 206 carries JSON text; a success field of "1"
 * shows a success toast and broadcasts payinfo with type 1 and the entered id, and any other value
 * shows a failure toast. Both paths finish the activity.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.net.meetu.classroot.interface4.LogDetect;

import org.json.JSONException;
import org.json.JSONObject;

class BindWechatResultHandler extends Handler {
	final bangding_wechat_01182 activity;

	BindWechatResultHandler(bangding_wechat_01182 bindWechatActivity) {
		activity = bindWechatActivity;
	}

	public void handleMessage(Message message) {
		// Other message codes are ignored.
		if (message.what == 206) {
			activity.wechatNum = (String) message.obj;
			try {
				activity.json = new JSONObject(activity.wechatNum);
				LogDetect.log(LogDetect.DataType.specialType, "-01076==：", activity.json);
				// A missing success field throws JSONException here, which skips the toasts and
				// leaves the activity open.
				activity.placeholder = activity.json.getString("success");

				String msg = activity.json.getString("success");
				LogDetect.log(LogDetect.DataType.basicType, "01182","保存成功" );
				if (msg.equals("1")) {// 保存成功
					Toast.makeText(activity, "保存成功", Toast.LENGTH_LONG).show();
					LogDetect.log(LogDetect.DataType.basicType, "01182","保存成功" );
					Intent intent = new Intent("payinfo");
					Bundle bundle = new Bundle();
					// Type 1 tells the payinfo receiver that wechatnum holds a WeChat id, as
					// opposed to type 2 sent for QQ.
					bundle.putString("type", "1");
					String weixin = activity.wechatInput.getText().toString();
					LogDetect.log(LogDetect.DataType.basicType, "wechat", activity.wechatInput
							.getText().toString());
					bundle.putString("wechatnum", weixin);
					intent.putExtras(bundle);
					activity.sendBroadcast(intent);
				} else {
					LogDetect.log(LogDetect.DataType.basicType, "01182","保存失败" );
					Toast.makeText(activity, "保存失败", Toast.LENGTH_LONG).show();
				}
				// Reached on both success and failure, so the screen closes once the server has
				// answered.
				activity.finish();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
