/*
 * When a CountdownTimer finishes, sends a pushcmdmsg request on a new thread with the current
 * user's id, nickname and head picture plus call data from the owner's infoProvider. It then calls
 * the owner's closeCalling2(true) and onCallStarted().
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import com.net.meetu.classroot.util.Util;

import app.player.listener.impl.CountdownTimer;
import app.recharge.bills.RequestTask;

class CallAcceptListener implements CountdownTimer.FinishListener {
	final CallingFragment owner;

	CallAcceptListener(CallingFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onFinished() {
		// The command value follows getCode(): code 1 sends "6", code 2 sends "16", and any other
		// code keeps "0".
		String cmdType = "0";
		if (this.owner.infoProvider.getCode() == 1) {
			cmdType = "6";
		} else if (this.owner.infoProvider.getCode() == 2) {
			cmdType = "16";
		}

		String[] params = new String[] { "", Util.userid, Util.nickname, Util.headpic, this.owner.infoProvider.getUrl(),
				this.owner.infoProvider.getLabel(), cmdType, this.owner.infoProvider.getCount() + "" };
		RequestTask task = new RequestTask("pushcmdmsg", params, this.owner.handler);
		(new Thread(task.requestRunnable)).start();
		this.owner.closeCalling2(true);
		this.owner.onCallStarted();
	}
}
