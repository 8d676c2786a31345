/*
 * Withdrawal screen that fetches today's promotion figures and the user's past withdrawals on
 * creation, and lets the user request a cash withdrawal. Each server call builds a UserTask from
 * an action name and arguments, runs its runnable on a new thread, and passes results to
 * resultHandler, a CollectCashHandler bound to this activity. onClick checks the typed amount
 * against maxCash, then either starts the withdrawal task or shows a tip popup explaining the
 * rejection.
 */
package com.net.meetu.redirect.resolverD.uiface;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;

import app.model.Bill;
import app.ui.BillAdapter;
import app.ui.UserTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Collect_cash_01198 extends Activity implements View.OnClickListener {

	private LinearLayout returnLayout;
	TextView inviteNumView;
	TextView incomeNumView;
	private EditText moneyInput;
    private	LinearLayout applyLayout;
    RelativeLayout infoLayout;
    RelativeLayout showHideLayout;
    ListView recordList;
    BillAdapter callback;
    /**
     * Upper bound for a withdrawal, checked in onClick. It starts at 0, so until it is set any
     * positive amount is rejected with the over-balance tip.
     */
    double maxCash;
	private double cashAmount;
	PopupWindow	tipPopup;
    private String today="2018-01-01";
	ArrayList<Bill> records=new ArrayList<Bill>();
	ArrayList<Bill> withdrawals=new ArrayList<Bill>();
	/**
	 * Tip type passed to showTipPopup: 0 for an invalid amount, 1 for an amount above maxCash.
	 */
	private int validationState=0;
	Handler resultHandler = new CollectCashHandler(this);
	private void loadPopularizeData() {
		// Sends the user id with today's date, so onCreate must format today before calling this.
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
			View listItem = listAdapter.getView(i, null, listView);  
			listItem.measure(1,1);
			totalHeight += listItem.getMeasuredHeight();
		}  

		ViewGroup.LayoutParams params = listView.getLayoutParams();  
		// Adds one divider per gap between rows plus top and bottom padding. Three 50px rows with
		// a 2px divider and 10px padding on each side give 150 + 4 + 20 = 174.
		params.height = totalHeight  
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1))+listView.getPaddingTop()+listView.getPaddingBottom();  
		listView.setLayoutParams(params);  
	}
	private void loadWithdrawalRecords() {
		String[] args = { Util.userid};
		UserTask ut = new UserTask("search_withdrawal_record", args,
				resultHandler);
		new Thread(ut.runnable).start();
	}

	/**
	 * A tipType of 0 shows "please enter a correct amount", and any other value says the amount
	 * exceeds the withdrawable balance. The activity window drops to 0.4 alpha while the popup is
	 * open.
	 */
	public	void showTipPopup(final int tipType,View view){
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View settingDiag = inflater.inflate(R.layout.balance_tip_01198, null);
		TextView know= (TextView) settingDiag.findViewById(R.id.know);
		TextView text= (TextView) settingDiag.findViewById(R.id.tt);
		ImageView cancel = (ImageView) settingDiag.findViewById(R.id.cancel);
		if(tipType==0){
			text.setText("请输入正确金额");
		}else{
			text.setText("大于可提现余额,请重新修改");
		}
		know.setOnClickListener(new BalanceTipKnowListener(this));
		cancel.setOnClickListener(new BalanceTipCancelListener(this));
		tipPopup = new PopupWindow(settingDiag,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		tipPopup.setFocusable(true);

		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);
		tipPopup.setBackgroundDrawable(new BitmapDrawable(null, ""));

		WindowManager mgr = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		tipPopup.showAtLocation(view, Gravity.CENTER, 252, 0);
		tipPopup.setOnDismissListener(new PopupDismissListener(this));
	}
	

	public boolean isNumeric(String str){    
		// The pattern [0-9]* also matches an empty string and accepts only ASCII digits, so "1.5"
		// and "-5" fail. This is why onClick tests for the empty string separately.
		Pattern pattern = Pattern.compile("[0-9]*");    
		Matcher isNum = pattern.matcher(str);    
		if( !isNum.matches() ){    
			return false;    
		}    
		return true;    
	}    
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.return_linear:
			this.finish();
			break;
		case R.id.application:
			// Accepts only non-empty, digit-only text other than "0". With maxCash 100, typing
			// "50" starts cash_withdrawal with "50.0" as the amount, because a double joined to a
			// string prints its decimal point.
			if(!"".equals(moneyInput.getText().toString()) &&isNumeric(moneyInput.getText().toString())&&!"0".equals(moneyInput.getText().toString())){
				cashAmount=Double.valueOf(moneyInput.getText().toString());
				if( cashAmount<= maxCash){
					String[] args = { Util.userid,cashAmount+""};
					UserTask ut = new UserTask("cash_withdrawal", args,
							resultHandler);
					new Thread(ut.runnable).start();
					// Returns early so the tip popup appears only when the amount is rejected.
					return;
				}else{
					validationState=1;
				}
			}else{
				validationState=0;
			}
			showTipPopup(validationState,v);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.collect_cash_01198);
		returnLayout=(LinearLayout) findViewById(R.id.return_linear);
		returnLayout.setOnClickListener(this);
		inviteNumView=(TextView) findViewById(R.id.invite_num);
		incomeNumView=(TextView) findViewById(R.id.income_num);
		moneyInput=(EditText) findViewById(R.id.input_money);
		applyLayout=(LinearLayout) findViewById(R.id.application);
		applyLayout.setOnClickListener(this);
		recordList =(ListView) findViewById(R.id.listView);
		infoLayout=(RelativeLayout) findViewById(R.id.info4);
		showHideLayout=(RelativeLayout) findViewById(R.id.show_hide);
		Date date=new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// Replaces the default date before either load runs.
		today = sdf.format(date);
		LogDetect.b(LogDetect.DataType.specialType, "today_time-----", today);
        loadPopularizeData();
        loadWithdrawalRecords();
	}

}
