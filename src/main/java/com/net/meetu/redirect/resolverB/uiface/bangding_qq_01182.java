/*
 * QQ binding screen that fills the field from the qqnum extra. On save it sends the user id, the
 * number and the tag qq to chang_wechatOrqq on a new thread, and BindQqResultHandler handles the
 * reply.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import app.recharge.bills.ActionTask;
import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;

import org.json.JSONObject;

/**
 * 绑定QQ号：chang_wechatOrqq 保存填写的QQ号，成功时广播 payinfo（type 2）给设置页。
 */
public class bangding_qq_01182 extends Activity implements View.OnClickListener {

	String qqText;
	JSONObject json;
	String qqValue;
	EditText qqInput;
	private Handler handler = new BindQqResultHandler(this);

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bangding_qq_01182);
		findViewById(R.id.return_linear).setOnClickListener(this);
		findViewById(R.id.baocun).setOnClickListener(this);
		qqInput = (EditText) findViewById(R.id.qq);
		qqInput.setText(getIntent().getStringExtra("qqnum"));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.return_linear:
			finish();
			break;
		case R.id.baocun:
			// The third value, qq, tells the shared chang_wechatOrqq action which account to
			// change; the WeChat screen sends wechat instead.
			String[] values = { Util.userid, qqInput.getText().toString(), "qq" };
			new Thread(new ActionTask("chang_wechatOrqq", values, handler).actionRunnable.get()).start();
			break;
		default:
			break;
		}
	}
}
