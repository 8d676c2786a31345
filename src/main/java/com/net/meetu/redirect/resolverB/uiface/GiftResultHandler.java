/*
 * Handles the server's reply to a gift request, code 9, by reading the success field of its JSON.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.net.meetu.classroot.interface4.LogDetect;

import org.json.JSONException;
import org.json.JSONObject;

class GiftResultHandler extends Handler {
	final ChatActivity_service activity;

	GiftResultHandler(ChatActivity_service chatServiceActivity) {
		activity = chatServiceActivity;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
			case 9:
				String msgg = (String) message.obj;
				LogDetect.logMessage("01205", " 赠送礼物反馈消息 " + msgg);
				try {
					String success = new JSONObject(msgg).getString("success");

					switch (success) {
						// Unknown success values do nothing.
						default:
							break;
						// 0 opens the charge popup anchored at the send button.
						case "0":
							activity.showPopupspWindow_charge(activity.sendButton);
							break;
						case "1": {
							// 成功
							activity.historyLoader.updateBak1("" + activity.messages.get(activity.giftPosition).getMsgId());
							activity.messages.get(activity.giftPosition).setBak1("1");
							activity.messageSender.sendGift(activity.messages.get(activity.giftPosition).getContent().split(",")[0] + "," + activity
									.messages.get(activity.giftPosition).getContent()
									.split(",")[1] + "," + activity.messages.get(activity.giftPosition).getContent().split(",")[2] + "," + activity
									.messages.get(activity.giftPosition).getContent().split(",")[3], "msg_send_gift");

							Toast.makeText(activity, "赠送成功！", Toast.LENGTH_LONG).show();

							break;
						}
						case "2":
							Toast.makeText(activity, "赠送异常！", Toast.LENGTH_LONG).show();
							break;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
		}
	}
}
