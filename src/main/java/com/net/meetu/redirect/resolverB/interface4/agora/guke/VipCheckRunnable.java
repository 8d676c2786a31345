/*
 * Attaches a view to the owner's root through videoControl, chosen by the global VIP flag. A VIP
 * user without isPayBalance gets attachViewAt with an extra argument of 10. A non-VIP user first
 * sees a long tip toast and then gets attachView, and a VIP user with isPayBalance set gets
 * nothing.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.widget.Toast;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;

class VipCheckRunnable implements Runnable {
	final CallingFragment owner;

	VipCheckRunnable(CallingFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if ("1".equals(Util.vip)) {
			if (!Util.isPayBalance) {
				int callType = 5;
				// A getCount() of 1 selects type 5, and any other count selects type 6.
				if (this.owner.infoProvider.getCount() == 1) {
					callType = 5;
				} else {
					callType = 6;
				}

				this.owner.videoControl.attachViewAt(this.owner.rootView, callType, 10);
			}
		} else {
			Toast.makeText(this.owner.hostActivity, R.string.fromcalling_accept_tips, Toast.LENGTH_LONG).show();
			int callType = 5;
			if (this.owner.infoProvider.getCount() == 1) {
				callType = 5;
			} else {
				callType = 6;
			}

			this.owner.videoControl.attachView(this.owner.rootView, callType);
		}

	}
}
