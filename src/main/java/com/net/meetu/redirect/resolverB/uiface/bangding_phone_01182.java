/*
 * Phone binding screen. get_code sends the entered number in an OkHttp POST whose callback handles
 * the reply. baocun checks the typed code against message, then saves the number through a
 * binding_phone ActionTask on a new thread. BindPhoneHandler receives that result and shares this
 * activity's fields.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.recharge.bills.ActionTask;
import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;

import org.json.JSONObject;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 绑定手机：先查号码能否绑定（0 没变化，1 可以，2 已绑定别的账号），可以时取验证码，填对验证码后
 * binding_phone 保存，成功时广播 payinfo（type 0）给设置页。
 */
public class bangding_phone_01182 extends Activity implements View.OnClickListener {

	String pendingPhone;
	JSONObject json;
	/**
	 * The typed code must equal this value before saving, and while it is null saving is refused.
	 */
	String message;
	TextView codeView;
	/**
	 * Number last read from the input, refreshed both when the code is requested and when saving.
	 */
	String phone = "";
	ActionTask serverRequest;
	Thread requestThread;
	Handler handler = new BindPhoneHandler(this);
	private EditText phoneInput;
	private EditText codeInput;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bangding_phone_01182);
		findViewById(R.id.return_linear).setOnClickListener(this);
		findViewById(R.id.get_code).setOnClickListener(this);
		findViewById(R.id.baocun).setOnClickListener(this);
		phoneInput = (EditText) findViewById(R.id.phone);
		codeInput = (EditText) findViewById(R.id.code);
		codeView = (TextView) findViewById(R.id.code_text);
		String phonenum = getIntent().getStringExtra("phonenum");
		// A phonenum of 未绑定 means no bound number, so the field is left empty.
		if (phonenum != null && !"未绑定".equals(phonenum)) {
			phoneInput.setText(phonenum);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.return_linear:
			finish();
			break;
		case R.id.get_code:
			phone = phoneInput.getText().toString();
			// Only an empty string is rejected; any other text goes to the server unchanged.
			if ("".equals(phone)) {
				Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
				break;
			}
			// The phone and user id travel as URL query parameters with an empty form body. OkHttp
			// runs the callback on a background thread, not the UI thread.
			new OkHttpClient().newCall(new Request.Builder()
					.url(Util.url + "/uiface/member01165?mode0=A-user-search&mode1=check_phone&userid="
							+ Util.userid + "&phone=" + phone)
					.post(new FormBody.Builder().build()).build())
					.enqueue(new BindPhoneCallback(this));
			break;
		case R.id.baocun:
			// The code check is a local string comparison, and no server call is made until it
			// matches.
			if (message == null || !message.equals(codeInput.getText().toString())) {
				Toast.makeText(this, "验证码错误", Toast.LENGTH_SHORT).show();
				break;
			}
			// The number is read again here, so an edit made after requesting the code is what
			// gets saved.
			phone = phoneInput.getText().toString();
			String[] values = { Util.userid, phone };
			serverRequest = new ActionTask("binding_phone", values, handler);
			requestThread = new Thread(serverRequest.actionRunnable.get());
			requestThread.start();
			break;
		default:
			break;
		}
	}
}
