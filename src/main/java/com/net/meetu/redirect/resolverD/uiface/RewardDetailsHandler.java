/*
 * Applies result Messages to the reward-details activity by writing its fields and views directly.
 * Each message's obj is cast to an ArrayList of Bill and stored on the activity. The totals
 * message fills two counters from the first Bill. The rows message either fills recordList through
 * a MemberAdapter, or swaps to the empty layout when there are no rows.
 */
package com.net.meetu.redirect.resolverD.uiface;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.model.Bill;
import app.ui.MemberAdapter;

import java.util.ArrayList;

/**
 * Results of the reward details: 110 the reward rows, 100 the promotion totals.
 */
class RewardDetailsHandler extends Handler {

	final Reward_details_01198 activity;

	RewardDetailsHandler(Reward_details_01198 activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 100:
			// The unchecked cast throws ClassCastException if obj is another type. A null obj is
			// stored as is and leaves both counters unchanged.
			activity.records = (ArrayList<Bill>) msg.obj;
			if (activity.records != null && activity.records.size() > 0) {
				activity.inviteNumView.setText(activity.records.get(0).getMemberId());
				activity.incomeNumView.setText(activity.records.get(0).getStatus());
			}
			break;
		case 110:
			activity.rewards = (ArrayList<Bill>) msg.obj;
			if (activity.rewards != null && activity.rewards.size() > 0) {
				// The handler passes itself to the adapter, next to the activity and the list.
				activity.dataSource = new MemberAdapter(activity, activity.recordList, activity, activity.rewards, this);
				activity.recordList.setAdapter(activity.dataSource);
				Reward_details_01198.setListViewHeightBasedOnChildren(activity.recordList);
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
