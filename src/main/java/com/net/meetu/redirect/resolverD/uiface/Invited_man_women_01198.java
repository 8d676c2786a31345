/*
 * Lists the people the user invited, of one gender chosen by the "gender" extra of the launching
 * intent. onCreate reads that extra, sets the heading to the men or women text, then requests the
 * invited list and today's promotion data on background threads via UserTask. Results go to
 * resultHandler, an InvitedHandler bound to this activity. The buttons close the screen, open the
 * withdrawal screen or open the promotion page.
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
import app.ui.UserTask;
import app.ui.WithdrawalAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Invited_man_women_01198 extends Activity implements View.OnClickListener {
	private LinearLayout returnLayout;
	TextView inviteNumView;
	TextView incomeNumView;
	private TextView genderView;
	private RelativeLayout invitingLayout;
	private RelativeLayout getCashLayout;
	RelativeLayout infoLayout;
	RelativeLayout showHideLayout;
	ListView recordList;
	private Intent intent;
	WithdrawalAdapter dataSource;
	private String today="2018-01-01";
	ArrayList<Bill> records=new ArrayList<Bill>();
	ArrayList<Bill> invitees=new ArrayList<Bill>();
	private String gender="男";
	Handler resultHandler = new InvitedHandler(this);

	private void loadInvitedList()
	{
		// Uses the gender field, so it must run after onCreate has read the intent extra.
		String[] args = { Util.userid, gender};
		UserTask ut = new UserTask("search_invited", args,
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
			View listItem = listAdapter.getView(i, null, listView);  
			listItem.measure(1,1);
			totalHeight += listItem.getMeasuredHeight();
		}  

		ViewGroup.LayoutParams params = listView.getLayoutParams();  
		// Sums row heights, one divider per gap and the padding. With no rows the divider term
		// becomes minus one divider height.
		params.height = totalHeight  
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1))+listView.getPaddingTop()+listView.getPaddingBottom();  
		listView.setLayoutParams(params);  
	}
	private void loadPopularizeData() {
		// Same search_popularize request as the sibling screens: user id plus today's date.
		String[] args = { Util.userid,today};
		UserTask ut = new UserTask("search_popularize", args,
				resultHandler);
		new Thread(ut.runnable).start();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.return_linear:
			this.finish();
			break;
		// Starts the withdrawal screen on top without finishing this one, so back returns here.
		case R.id.get_cash:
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
		setContentView(R.layout.invited_man_women_01198);
		returnLayout=(LinearLayout) findViewById(R.id.return_linear);
		returnLayout.setOnClickListener(this);
		genderView=(TextView) findViewById(R.id.gender);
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
		// Formatted before loadPopularizeData, which sends it as the date argument.
		today = sdf.format(date);
		LogDetect.b(LogDetect.DataType.specialType, "today_time-----", today);
		intent = this.getIntent();
		// The share center sends "男" or "女". A missing extra leaves gender null, which shows the
		// women heading and is passed unchanged to the request.
		gender=intent.getStringExtra("gender");
		LogDetect.b(LogDetect.DataType.specialType, "invited_gender-----", gender);
		if("男".equals(gender)){
			genderView.setText("我邀请的男性");
		}else{
			genderView.setText("我邀请的女性");
		}
		loadInvitedList();
		loadPopularizeData();
	}

}
