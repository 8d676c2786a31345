/*
 * Blacklist screen. On create it asks se_black_list for the current user's blocked users. Loading
 * and removal each run an ActionTask on a new thread and reply to the same BlacklistResultHandler,
 * and both reuse the addRequest and loadThread fields, so each start replaces the previous
 * references.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;

import app.call.ui.BlacklistAdapter;
import app.data.model.ProfileBean;
import app.recharge.bills.ActionTask;
import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;

import java.util.ArrayList;

/**
 * 黑名单：列出被我拉黑的用户（se_black_list），点“解除”再发 blacklist_add 把对方移出黑名单后重新加载。
 */
public class blacklist_01182 extends Activity implements View.OnClickListener {

	/**
	 * Rows shown by the list, filled from replies by the handler.
	 */
	ArrayList<ProfileBean> messages = new ArrayList<ProfileBean>();
	ListView listView;
	LinearLayout noBlackLayout;
	BlacklistAdapter dataLoader;
	Handler handler = new BlacklistResultHandler(this);
	/**
	 * Reused across loads; slot 0 is reset to the current user id on every call.
	 */
	String[] params = new String[1];
	ActionTask addRequest;
	Thread loadThread;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.blacklist_01182);
		findViewById(R.id.return_linear).setOnClickListener(this);
		listView = (ListView) findViewById(R.id.listView);
		noBlackLayout = (LinearLayout) findViewById(R.id.no_black);
		loadBlacklist();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.return_linear) {
			finish();
		}
	}

	//加载黑名单
	public void loadBlacklist() {
		params[0] = Util.userid;
		LogDetect.log(LogDetect.DataType.specialType, "-- --params----", params[0]);
		addRequest = new ActionTask("se_black_list", params, handler);
		loadThread = new Thread(addRequest.actionRunnable.get());
		loadThread.start();
	}

	//解除黑名单：blacklist_add 对已拉黑的用户是取消拉黑
	public void addToBlacklist(String targetId) {
		// Unlike loading, this builds a new two-value array of the current user and the target.
		String[] addParams = { Util.userid, targetId };
		addRequest = new ActionTask("blacklist_add", addParams, handler);
		loadThread = new Thread(addRequest.actionRunnable.get());
		loadThread.start();
	}
}
