/*
 * Handles the result of saving a QQ number. Message 206 carries the server's JSON text, and its
 * success field chooses between a success toast with a payinfo broadcast and a failure toast. The
 * activity finishes in both cases.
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

class BindQqResultHandler extends Handler {
	final bangding_qq_01182 activity;

	BindQqResultHandler(bangding_qq_01182 bindQqActivity) {
		activity = bindQqActivity;
	}

	public void handleMessage(Message message) {
		// Other message codes are ignored.
		if (message.what == 206) {
			activity.qqText = (String) message.obj;
			try {
				activity.json = new JSONObject(activity.qqText);
				LogDetect.log(LogDetect.DataType.specialType, "-01076==：", activity.json);
				// If the text is not JSON or has no success field, JSONException skips both toasts
				// and the finish, so the activity stays open.
				activity.qqValue = activity.json.getString("success");

				String msg = activity.json.getString("success");
				LogDetect.log(LogDetect.DataType.basicType, "01182","保存成功" );
				if (msg.equals("1")) {// 保存成功
					Toast.makeText(activity, "保存成功", Toast.LENGTH_LONG).show();
					LogDetect.log(LogDetect.DataType.basicType, "01182","保存成功" );
					Intent intent = new Intent("payinfo");
					Bundle bundle = new Bundle();
					// Type 2 plus qqnum, read from the input field at this moment, tells the
					// payinfo receiver that a QQ number was saved.
					bundle.putString("type", "2");
					bundle.putString("qqnum", activity.qqInput.getText().toString());
					intent.putExtras(bundle);
					activity.sendBroadcast(intent);
				} else {
					LogDetect.log(LogDetect.DataType.basicType, "01182","保存失败" );
					Toast.makeText(activity, "保存失败", Toast.LENGTH_LONG).show();
				}
				activity.finish();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
