/*
 * Reward details screen that binds views, formats today's date, then starts two background
 * requests: today's promotion data and the user's reward details. Each request is a UserTask whose
 * runnable runs on its own thread and reports to resultHandler, a RewardDetailsHandler bound to
 * this activity. The two threads run at the same time, so their results can reach the handler in
 * either order. The buttons close the screen or open the withdrawal or promotion pages.
 */
package com.net.meetu.redirect.resolverD.uiface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverC.uiface.promote_page_01192;

import app.model.Bill;
import app.ui.MemberAdapter;
import app.ui.UserTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Reward_details_01198 extends Activity implements View.OnClickListener {
    private LinearLayout returnLayout;
	TextView inviteNumView;
	TextView incomeNumView;
	private RelativeLayout invitingLayout;
	private RelativeLayout getCashLayout;
	RelativeLayout infoLayout;
	RelativeLayout showHideLayout;
	ListView recordList;
	MemberAdapter dataSource;
	private Intent intent;
    private String today="2018-01-01";
	ArrayList<Bill> records=new ArrayList<Bill>();
	ArrayList<Bill> rewards=new ArrayList<Bill>();
	
	Handler resultHandler = new RewardDetailsHandler(this);

	private void loadPopularizeData() {
		String[] args = { Util.userid,today};
		UserTask ut = new UserTask("search_popularize", args,
				resultHandler);
		new Thread(ut.runnable).start();
	}

	// Sizes the list to the summed height of all its rows
	public static void setListViewHeightBasedOnChildren(ListView listView) {  
		ListAdapter listAdapter = listView.getAdapter();   
		if (listAdapter == null) {  
			return;  
		}  

		int totalHeight = 0;  
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
			// Asks the adapter for each row with no view to reuse, then measures it for its
			// height.
			View listItem = listAdapter.getView(i, null, listView);  
			listItem.measure(1,1);
			totalHeight += listItem.getMeasuredHeight();
		}  

		ViewGroup.LayoutParams params = listView.getLayoutParams();  
		// Two 80px rows with a 1px divider and no padding give 160 + 1 = 161.
		params.height = totalHeight  
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1))+listView.getPaddingTop()+listView.getPaddingBottom();  
		listView.setLayoutParams(params);  
	}
	private void loadRewardDetails() {
		// Sends only the user id, unlike search_popularize, which also sends the date.
		String[] args = { Util.userid};
		UserTask ut = new UserTask("search_reward_details", args,
				resultHandler);
		new Thread(ut.runnable).start();
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.return_linear:
			this.finish();
			break;
		case R.id.get_cash:
			// Both targets start on top of this screen, which stays in the back stack.
			intent = new Intent(this, Collect_cash_01198.class);
			startActivity(intent);
			break;
		case R.id.inviting_make_money:
			intent = new Intent(this, promote_page_01192.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reward_details_01198);
		returnLayout=(LinearLayout) findViewById(R.id.return_linear);
		returnLayout.setOnClickListener(this);
		inviteNumView=(TextView) findViewById(R.id.invite_num);
		incomeNumView=(TextView) findViewById(R.id.income_num);
		invitingLayout=(RelativeLayout) findViewById(R.id.inviting_make_money);
		invitingLayout.setOnClickListener(this);
		getCashLayout=(RelativeLayout) findViewById(R.id.get_cash);
		getCashLayout.setOnClickListener(this);
		recordList =(ListView) findViewById(R.id.listView);
		infoLayout=(RelativeLayout) findViewById(R.id.info4);
		showHideLayout=(RelativeLayout) findViewById(R.id.show_hide);
		Date date=new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// Set before loadPopularizeData, which sends it as its date argument.
		today = sdf.format(date);
		LogDetect.b(LogDetect.DataType.specialType, "today_time-----", today);
		loadPopularizeData();
		loadRewardDetails();
	}

}
