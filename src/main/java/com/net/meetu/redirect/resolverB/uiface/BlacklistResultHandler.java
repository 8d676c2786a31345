/*
 * Drives the blacklist screen from codes posted to its handler. Code 210 delivers the list and
 * shows either the list or the empty layout. Code 299 reports an unblock result and reloads on
 * success. Code 198 starts a clear_black request on a new thread, and code 2011 passes a result
 * string to addToBlacklist. The clear_black request is given the activity's handler for its reply.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.Gravity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import app.call.ui.BlacklistAdapter;
import app.recharge.bills.ActionTask;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;

import java.util.ArrayList;

class BlacklistResultHandler extends Handler {
	final blacklist_01182 activity;

	BlacklistResultHandler(blacklist_01182 blacklistActivity) {
		activity = blacklistActivity;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
			case 210:
				activity.messages = (ArrayList) message.obj;

				// An empty list hides the list view and shows the no-blacklist layout instead.
				if (activity.messages.size() > 0) {
					activity.listView.setVisibility(View.VISIBLE);
					activity.noBlackLayout.setVisibility(View.GONE);

					// A fresh adapter is built on every delivery, replacing the previous one.
					activity.dataLoader = new BlacklistAdapter(activity.messages, activity, activity.handler);
					LogDetect.log(LogDetect.DataType.specialType, "-listvvvv---", activity.messages);
					activity.listView.setAdapter(activity.dataLoader);

					LogDetect.log(LogDetect.DataType.basicType,  "01162---t通话记录", activity.messages.size());
				} else {
					activity.listView.setVisibility(View.GONE);
					activity.noBlackLayout.setVisibility(View.VISIBLE);
				}
				break;
			case 299:
				String msg = (String) message.obj;
				LogDetect.log(LogDetect.DataType.specialType, "--string--success----", msg);
				// Any reply containing the character 1 anywhere counts as success; any other reply
				// shows the timeout message.
				if (msg.contains("1")) {
					Toast toast = Toast.makeText(activity.getApplicationContext(), R.string.jiechu_sucess, Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();

					// 重新去加载数据
					activity.loadBlacklist();
				} else {
					Toast toast = Toast.makeText(activity.getApplicationContext(), R.string.net_req_timeout, Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
				break;
			case 198:
				String[] params = (String[]) message.obj;
				LogDetect.log(LogDetect.DataType.specialType, "-- --params----", activity.params[0]);

				// The request and its thread are stored in the activity's addRequest and
				// loadThread fields, replacing any earlier ones.
				activity.addRequest = new ActionTask("clear_black", params, activity.handler);
				activity.loadThread = new Thread(activity.addRequest.actionRunnable.get());
				activity.loadThread.start();
				break;
			case 2011:
				String result = (String) message.obj;
				activity.addToBlacklist(result);
				break;
		}
	}
}
