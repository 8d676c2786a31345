/*
 * Shows the user's balance page. onCreateView inflates the layout and makes this fragment the
 * click listener for five row layouts, and onClick opens the matching detail, withdrawal or
 * recharge activity. onResume starts a background "myaidou" request each time the fragment becomes
 * visible. That request runs on its own thread and reports to handler, an IncomeHandler built with
 * this fragment.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.adapter.TeamRequest;
import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.interface3.ResultCallback;
import com.net.meetu.redirect.resolverB.uiface.Put_forward_01198;
import com.net.meetu.redirect.resolverB.uiface.Recharge_love_bean_01198;
import com.net.meetu.redirect.resolverC.getset.UserProfile;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class AidouFragment extends Fragment implements View.OnClickListener{
	
	private Context context;
	TextView aidouText;
	TextView incomeText;
	TextView payText;
	TextView cashText;
	private TextView rechargeText;
	private TextView withdrawText;
	private View rootView;
	ArrayList<UserProfile> items;
	TeamRequest loader;
	Thread loadThread;
	private LinearLayout rechargeLayout;
	private LinearLayout withdrawLayout;
	private LinearLayout incomeLayout;
	private LinearLayout payLayout;
	private LinearLayout cashLayout;
	private Intent intent;
	private DisplayImageOptions imageOptions;
	private ResultCallback<String> callback;
	String[] params = new String[2];
	String[] typeParams = new String[1];
	String type = "";
	
	/**
	 * Passed to every TeamRequest made in onResume, so each request's results arrive here; it is
	 * constructed with this fragment.
	 */
	private Handler handler = new IncomeHandler(this);
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		
		context = getActivity();
		rootView = inflater.inflate(R.layout.my_aidou_01182,null);
		
		aidouText = (TextView) rootView.findViewById(R.id.aidou);
		incomeText = (TextView) rootView.findViewById(R.id.income);
		payText = (TextView) rootView.findViewById(R.id.pay);
		cashText = (TextView) rootView.findViewById(R.id.cash);
		rechargeText = (TextView) rootView.findViewById(R.id.chongzhi);
		withdrawText = (TextView) rootView.findViewById(R.id.tixiain);
		rechargeLayout = (LinearLayout) rootView.findViewById(R.id.linchongzhi);
		// The row layouts, not the text views inside them, take the clicks, so onClick switches on
		// these layout ids.
		rechargeLayout.setOnClickListener(this);
		withdrawLayout = (LinearLayout) rootView.findViewById(R.id.lintixiani);
		withdrawLayout.setOnClickListener(this);
		incomeLayout = (LinearLayout) rootView.findViewById(R.id.linincome);
		incomeLayout.setOnClickListener(this);
		payLayout = (LinearLayout) rootView.findViewById(R.id.linpay);
		payLayout.setOnClickListener(this);
		cashLayout = (LinearLayout) rootView.findViewById(R.id.lincash);
		cashLayout.setOnClickListener(this);

		LogDetect.log(LogDetect.DataType.exceptionType, "-- --onCreate----", context);
		return rootView;
	}

	@Override
	public void onClick(View v) {
		// Each case builds a fresh explicit Intent for one screen; ids not wired in onCreateView
		// fall to the default and do nothing.
		switch (v.getId()) {
		case R.id.linincome:
			intent = new Intent();
			intent.setClass(context, income_detail_01201.class);
			startActivity(intent);
			break;
		case R.id.linpay:
			intent = new Intent();
			intent.setClass(context, Pay_details_01201.class);
			startActivity(intent);
			break;
		case R.id.lincash:
			intent = new Intent();
			intent.setClass(context, Cash_details_01201.class);
			startActivity(intent);
			break;

		case R.id.lintixiani:
			intent = new Intent();
			intent.setClass(context, Put_forward_01198.class);
			startActivity(intent);
			break;
		case R.id.linchongzhi:
			intent = new Intent();
			intent.setClass(context, Recharge_love_bean_01198.class);
			startActivity(intent);
			break;
		default:
			break;
		}

	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Opened on every resume, before the request starts, so progress shows while the figures
		// reload.
		Util.getInstance().ShowLoadingDialog(context);
    	
        type = "myaidou";
        // params is reused across resumes: slot 0 is the current user id from Util and slot 1 a
        // fixed value, both sent with the "myaidou" type.
        params[0] = Util.userid; 
        params[1] = "男";
        LogDetect.log(LogDetect.DataType.specialType, "-- --params----", params[0]);
    	// A new TeamRequest and thread are made on each resume, so returning to this fragment
    	// always fetches again; taskRunner.get() supplies the Runnable the thread executes.
    	loader = new TeamRequest(type, params, handler);
    	loadThread = new Thread(loader.taskRunner.get());
    	loadThread.start();
    	
	}
}
