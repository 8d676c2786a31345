/*
 * Activity whose onCreate binds the back button, the list and the action button, and labels the
 * action button by Util.gender. It then starts a search_togetherlike request for Util.userid on a
 * background thread, with the reply going to TogetherLikeHandler. The back button finishes the
 * activity. The action button opens Aipeng_fragement_01198 with a "select" extra that depends on
 * gender.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.interface3.UsersRequest;
import com.net.meetu.redirect.resolverA.interface4.UserListAdapter2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class My_togetherlike_01196A extends Activity implements View.OnClickListener {

	// 返回键
	private LinearLayout backButton;

	// 求撩
	private TextView actionButton;

	private DisplayImageOptions imageOptions;
	private Intent intent;

	// 列表视图
	ListView listView;
	UserListAdapter2 adapter;

	/**
	 * Created with the instance, before onCreate runs, so it already exists when onCreate starts
	 * the request thread.
	 */
	Handler handler = new TogetherLikeHandler(this);

	LinearLayout showLayout;

	@Override
	public void onClick(View v) {
		int i = v.getId();
		Intent intent = null;
		if (i == R.id.fanhui) {
			this.finish();

		} else if (i == R.id.qiuliao) {
			// 分女神、男神的
			if ("男".equals(Util.gender)) {
				actionButton.setText("求撩");
				// Only this branch also keeps the intent in the field this.intent; the other
				// branch uses the local variable alone.
				this.intent = new Intent();
				this.intent.setClass(this, Aipeng_fragement_01198.class);
				this.intent.putExtra("select", "求撩");
				intent = this.intent;
			} else {
				actionButton.setText("去撩");
				// In the non-male branch the "nvliaochang" broadcast is sent before the new screen
				// is started.
				this.sendBroadcast(new Intent("nvliaochang"));
				intent = new Intent();
				intent.setClass(this, Aipeng_fragement_01198.class);
				intent.putExtra("select", "聊场");
			}
			// Both branches assign the local intent, so it is non-null when startActivity runs.
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_togetherlike_01196);

		backButton = (LinearLayout) findViewById(R.id.fanhui);
		backButton.setOnClickListener(this);

		listView = (ListView) findViewById(R.id.listview);
		showLayout = (LinearLayout) findViewById(R.id.show);
		actionButton = (TextView) findViewById(R.id.qiuliao);
		actionButton.setOnClickListener(this);

		if ("男".equals(Util.gender)) {
			actionButton.setText("求撩");
		} else {
			actionButton.setText("去撩");
		}

		String[] params = { Util.userid };
		UsersRequest accountRequest = new UsersRequest("search_togetherlike",
				params, handler);
		new Thread(accountRequest.runnable).start();

	}

}
