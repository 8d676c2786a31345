/*
 * Fills the share-center views from the first Bill of a what-100 message, reusing its memberId,
 * status, remark, createTime and title strings for the invite, income, today's-income, man and
 * women views. A null or empty list is still stored on the activity, then returns early and leaves
 * the views unchanged.
 */
package com.net.meetu.redirect.resolverD.uiface;

import android.os.Handler;
import android.os.Message;

import app.model.Bill;

import java.util.ArrayList;

/**
 * search_popularize（100）：邀请总数、推广收入、今日收入、邀请的男、女人数。
 */
class ShareCenterHandler extends Handler {
	final My_share_center_01198 activity;

	ShareCenterHandler(My_share_center_01198 activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 100) {
			activity.records = (ArrayList<Bill>) msg.obj;
			if (activity.records == null || activity.records.size() == 0) {
				return;
			}
			Bill bill = activity.records.get(0);
			activity.inviteNumView.setText(bill.getMemberId());
			activity.incomeNumView.setText(bill.getStatus());
			activity.todayIncomeView.setText(bill.getRemark());
			activity.manNumView.setText(bill.getCreateTime());
			activity.womenNumView.setText(bill.getTitle());
		}
	}
}
