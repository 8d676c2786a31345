package com.net.meetu.redirect.resolverD.uiface;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import app.model.Bill;
import app.ui.BillAdapter;
import app.ui.UserTask;

import com.net.meetu.classroot.util.Util;

import java.util.ArrayList;

/**
 * Results of the withdrawal screen: 100 promotion totals (the withdrawable amount sets maxCash), 120
 * the past withdrawals, 130 the reply of cash_withdrawal.
 */
class CollectCashHandler extends Handler {

	final Collect_cash_01198 activity;

	CollectCashHandler(Collect_cash_01198 activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 100:
			activity.records = (ArrayList<Bill>) msg.obj;
			if (activity.records != null && activity.records.size() > 0) {
				Bill bill = activity.records.get(0);
				activity.inviteNumView.setText(bill.getMemberId());
				activity.incomeNumView.setText(bill.getInviteCode());
				activity.maxCash = Double.valueOf(bill.getInviteCode());
			}
			break;
		case 120:
			activity.withdrawals = (ArrayList<Bill>) msg.obj;
			if (activity.withdrawals != null && activity.withdrawals.size() > 0) {
				activity.callback = new BillAdapter(activity, activity.recordList, activity, activity.withdrawals, this);
				activity.recordList.setAdapter(activity.callback);
				Collect_cash_01198.setListViewHeightBasedOnChildren(activity.recordList);
				activity.infoLayout.setVisibility(View.VISIBLE);
				activity.showHideLayout.setVisibility(View.GONE);
			} else {
				activity.infoLayout.setVisibility(View.GONE);
				activity.showHideLayout.setVisibility(View.VISIBLE);
			}
			break;
		case 130:
			String json = (String) msg.obj;
			if (json != null && json.contains("\"success\":\"1\"")) {
				Toast.makeText(activity, "提现申请已提交", Toast.LENGTH_SHORT).show();
				// 刷新可提现金额和提现记录
				String[] args = { Util.userid };
				new Thread(new UserTask("search_withdrawal_record", args, this).runnable).start();
				String[] totals = { Util.userid, new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()) };
				new Thread(new UserTask("search_popularize", totals, this).runnable).start();
			} else {
				Toast.makeText(activity, "提现失败", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}
}
