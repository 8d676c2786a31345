/*
 * Sharing hub that binds its counters and navigation rows, formats today's date and requests that
 * day's promotion data. The request runs as a UserTask on a new thread, and results go to
 * resultHandler, a ShareCenterHandler bound to this activity. onClick routes taps: four views
 * close the screen, and the others open the withdrawal, reward details or invited-people screens.
 */
package com.net.meetu.redirect.resolverD.uiface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;

import app.model.Bill;
import app.ui.UserTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class My_share_center_01198 extends Activity implements View.OnClickListener {
	private LinearLayout returnLayout;
	TextView inviteNumView;
	TextView incomeNumView;
	TextView todayIncomeView;
	TextView manNumView;
	TextView womenNumView;
	private TextView protocolView;
	private RelativeLayout invitingLayout;
	private RelativeLayout getCashLayout;
	private RelativeLayout rewardLayout;
	private RelativeLayout invitationManLayout;
	private RelativeLayout invitationWomenLayout;
	private LinearLayout inviteGetMoneyLayout;
	private Intent intent;
	/**
	 * Default date, replaced in onCreate before any request reads it.
	 */
	private String today="2018-01-01";
	ArrayList<Bill> records=new ArrayList<Bill>();
	private Handler resultHandler = new ShareCenterHandler(this);
	private void loadPopularizeData() {
		// Reads today, so it runs last in onCreate, after the date is formatted.
		String[] args = { Util.userid,today};
		UserTask ut = new UserTask("search_popularize", args,
				resultHandler);
		new Thread(ut.runnable).start();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.return_linear:
		// Return, the invite-to-earn link, the protocol text and the inviting row all fall through
		// to finish().
		case R.id.invite_get_money:
		case R.id.protocol:
		case R.id.inviting_make_money:
			this.finish();
			break;
		case R.id.get_cash:
			// New screens open on top without finishing this one, so back returns here.
			intent = new Intent(this, Collect_cash_01198.class);
			startActivity(intent);
			break;
		case R.id.reward_details:
			intent = new Intent(this, Reward_details_01198.class);
			startActivity(intent);
			break;
		case R.id.invitation_man:
			intent = new Intent(this, Invited_man_women_01198.class);
			// Invited_man_women_01198 reads this "gender" extra: "男" selects the men heading, and
			// "女" falls to its women branch.
			intent.putExtra("gender", "男");
			startActivity(intent);
			break;
		case R.id.invitation_women:
			intent = new Intent(this, Invited_man_women_01198.class);
			intent.putExtra("gender", "女");
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_share_center_01198);
		returnLayout=(LinearLayout) findViewById(R.id.return_linear);
		returnLayout.setOnClickListener(this);
		inviteNumView=(TextView) findViewById(R.id.invite_num);
		incomeNumView=(TextView) findViewById(R.id.income_num);
		invitingLayout=(RelativeLayout) findViewById(R.id.inviting_make_money);
		invitingLayout.setOnClickListener(this);
		getCashLayout=(RelativeLayout) findViewById(R.id.get_cash);
		getCashLayout.setOnClickListener(this);
		rewardLayout=(RelativeLayout) findViewById(R.id.reward_details);
		rewardLayout.setOnClickListener(this);
		todayIncomeView=(TextView) findViewById(R.id.today_income);
		invitationManLayout=(RelativeLayout) findViewById(R.id.invitation_man);
		invitationManLayout.setOnClickListener(this);
		manNumView=(TextView) findViewById(R.id.man_num);
		invitationWomenLayout=(RelativeLayout) findViewById(R.id.invitation_women);
		invitationWomenLayout.setOnClickListener(this);
		womenNumView=(TextView) findViewById(R.id.women_num);
		protocolView=(TextView) findViewById(R.id.protocol);
		protocolView.setOnClickListener(this);
		inviteGetMoneyLayout=(LinearLayout) findViewById(R.id.invite_get_money);
		inviteGetMoneyLayout.setOnClickListener(this);
		Date date=new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// Uses the device's current date in the default time zone.
		today = sdf.format(date);
		LogDetect.b(LogDetect.DataType.specialType, "today_time-----", today);
		loadPopularizeData();
	}

}
