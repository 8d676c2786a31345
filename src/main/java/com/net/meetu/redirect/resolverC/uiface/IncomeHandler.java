/*
 * Fills AidouFragment's balance and monthly figures from a list of UserProfile sent in a message
 * whose what is 205, then closes the shared loading dialog. Only the first profile in the list is
 * read. A null or empty list shows zero figures instead, and other message codes are ignored.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverC.getset.UserProfile;

import java.util.ArrayList;

class IncomeHandler extends Handler {
	final AidouFragment fragment;

	IncomeHandler(AidouFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 205) {
			// The unchecked cast relies on the sender putting an ArrayList<UserProfile> in obj for
			// code 205.
			fragment.items = (ArrayList<UserProfile>) msg.obj;
			LogDetect.b(LogDetect.DataType.exceptionType, "-- --list----", fragment.items);
			if (fragment.items != null && fragment.items.size() != 0) {
				LogDetect.b(LogDetect.DataType.specialType, "-- --params----", fragment.items.size() + "  " + fragment.items.get(0).getAidou());
				LogDetect.b(LogDetect.DataType.specialType, "-- --params----", fragment.items);
				fragment.aidouText.setText(fragment.items.get(0).getAidou());
				fragment.incomeText.setText("本月收入" + fragment.items.get(0).getMonthIncome() + "金币");
				String text = fragment.getResources().getString(R.string.month_payout_total);
				fragment.payText.setText(String.format(text, fragment.items.get(0).getMonthPayout()));
				// The withdraw count is parsed as an int and multiplied by 20, so "3" shows as 60
				// coins; a non-numeric value throws NumberFormatException here.
				fragment.cashText.setText("本月提现" + Integer.parseInt(fragment.items.get(0).getMonthWithdraw()) * 20 + "金币");
			} else {
				fragment.incomeText.setText("本月收入" + 0 + "金币");
				String text = fragment.getResources().getString(R.string.month_payout_total);
				fragment.payText.setText(String.format(text, "0"));
				fragment.cashText.setText("本月提现" + 0 + "金币");
			}
			Util.getInstance().CloseLoadingDialog();
		}
	}
}
