package com.net.meetu.redirect.resolverD.uiface;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.model.Bill;
import app.ui.WithdrawalAdapter;

import java.util.ArrayList;

/**
 * Results of the invitee list: 140 the invited users of one gender, 100 the promotion totals.
 */
class InvitedHandler extends Handler {

	final Invited_man_women_01198 activity;

	InvitedHandler(Invited_man_women_01198 activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 100:
			activity.records = (ArrayList<Bill>) msg.obj;
			if (activity.records != null && activity.records.size() > 0) {
				activity.inviteNumView.setText(activity.records.get(0).getMemberId());
				activity.incomeNumView.setText(activity.records.get(0).getStatus());
			}
			break;
		case 140:
			activity.invitees = (ArrayList<Bill>) msg.obj;
			if (activity.invitees != null && activity.invitees.size() > 0) {
				activity.dataSource = new WithdrawalAdapter(activity, activity.recordList, activity, activity.invitees, this);
				activity.recordList.setAdapter(activity.dataSource);
				Invited_man_women_01198.setListViewHeightBasedOnChildren(activity.recordList);
				activity.infoLayout.setVisibility(View.VISIBLE);
				activity.showHideLayout.setVisibility(View.GONE);
			} else {
				activity.infoLayout.setVisibility(View.GONE);
				activity.showHideLayout.setVisibility(View.VISIBLE);
			}
			break;
		default:
			break;
		}
	}
}
