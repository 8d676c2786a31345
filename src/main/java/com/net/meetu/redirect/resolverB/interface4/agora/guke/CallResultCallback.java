/*
 * Handles the OkHttp reply to a CallingFragment call request. A failed request shows a toast,
 * pushes a failure command and closes the calling view. A 200 reply whose JSON result is "yes"
 * pushes another command and winds the call down, while "no" shows a hang-up toast and finishes
 * the host activity. Each command is sent through RequestTask on its own thread with the owner's
 * handler.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import com.net.meetu.classroot.util.Util;

import java.io.IOException;

import net.sf.json.JSONObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import app.recharge.bills.RequestTask;

class CallResultCallback implements Callback {
	final CallingFragment owner;

	CallResultCallback(CallingFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		// OkHttp calls back off the main thread, so the toast is posted through runOnUiThread.
		this.owner.hostActivity.runOnUiThread(new RequestFailToastRunnable(this));
		// Code 1 sends "5", code 2 sends "15", and any other code sends "0".
		String cmdType = "0";
		if (this.owner.infoProvider.getCode() == 1) {
			cmdType = "5";
		} else if (this.owner.infoProvider.getCode() == 2) {
			cmdType = "15";
		}

		String[] params = new String[] { "", Util.userid, Util.nickname, Util.headpic, this.owner.infoProvider.getUrl(),
				this.owner.infoProvider.getLabel(), cmdType, this.owner.infoProvider.getCount() + "" };
		RequestTask task = new RequestTask("pushcmdmsg", params, this.owner.handler);
		(new Thread(task.requestRunnable)).start();
		this.owner.closeCalling2(false);
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		// A non-200 reply, or a 200 reply whose result is neither "yes" nor "no", changes nothing.
		if (response.code() == 200) {
			String value = response.body().string();
			JSONObject json = JSONObject.fromObject(value);
			if ("yes".equals(json.getString("result"))) {
				value = "0";
				// value is reused as the command: code 1 gives "4", code 2 gives "14", and any
				// other code gives "0".
				if (this.owner.infoProvider.getCode() == 1) {
					value = "4";
				} else if (this.owner.infoProvider.getCode() == 2) {
					value = "14";
				}

				String[] params = new String[] { "", Util.userid, Util.nickname, Util.headpic, this.owner.infoProvider.getUrl(),
						this.owner.infoProvider.getLabel(), value, this.owner.infoProvider.getCount() + "" };
				RequestTask task = new RequestTask("pushcmdmsg", params, this.owner.handler);
				(new Thread(task.requestRunnable)).start();
				this.owner.finishAfterDelay();
				this.owner.audioControl.hide();
				this.owner.notifyDisconnected();
			} else if ("no".equals(json.getString("result"))) {
				this.owner.notifyBusyWithInfo();
				this.owner.hostActivity.runOnUiThread(new HangUpToastRunnable(this));
				this.owner.hostActivity.finish();
			}
		}

	}
}
