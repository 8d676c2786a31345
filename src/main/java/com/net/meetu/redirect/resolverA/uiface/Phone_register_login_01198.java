/*
 * The phone text is read fresh on every click. The get-code and lookup requests each run on a new
 * thread, and their replies reach LoginResultHandler2, which is given this activity. Login goes
 * ahead only when enteredCode is non-empty and exactly equals the typed code.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.meyou.pro.R;
import com.net.meetu.redirect.resolverA.getset.UserInfo;
import com.net.meetu.redirect.resolverA.interface3.AccountRequest;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 手机号登录注册：获取短信验证码（150），验证码相符后按手机号查询用户（160），
 * 新用户或没有性别的用户去完善资料，其余直接进主页（LoginResultHandler2）。
 */
public class Phone_register_login_01198 extends Activity implements View.OnClickListener {
    EditText phoneInput;//手机号
    EditText codeInput;//验证码
    View deletePhoneButton;//清空手机号
    View deleteCodeButton;//清空验证码
    TextView messagesText;//收到的验证码
    String enteredCode="";//服务器发来的验证码
    JSONObject requestJson;
    ArrayList<UserInfo> users=new ArrayList<UserInfo>();
    Intent intent;
    SharedPreferences prefs;
    Handler handler=new LoginResultHandler2(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_register_login_01198);
        // Opened once in onCreate. MODE_PRIVATE limits the file to this app.
        prefs=getSharedPreferences("activity",MODE_PRIVATE);
        findViewById(R.id.return_linear).setOnClickListener(this);
        phoneInput=findViewById(R.id.phone);
        phoneInput.addTextChangedListener(new ClearIconWatcher(this));
        codeInput=findViewById(R.id.code);
        codeInput.addTextChangedListener(new ClearIconWatcherAlt(this));
        deletePhoneButton=findViewById(R.id.delete_phone);
        deletePhoneButton.setOnClickListener(this);
        deleteCodeButton=findViewById(R.id.delete_code);
        deleteCodeButton.setOnClickListener(this);
        messagesText=findViewById(R.id.messages);
        findViewById(R.id.get_code).setOnClickListener(this);
        findViewById(R.id.login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Read before the switch, so even the back and clear buttons read it. Both requests send
        // the text as typed, with no trimming and no format check, so an empty field is sent as an
        // empty string.
        String phone=phoneInput.getText().toString();
        switch(v.getId()){
            case R.id.return_linear:finish();
                break;
            case R.id.delete_phone:phoneInput.setText("");
                break;
            case R.id.delete_code:codeInput.setText("");
                break;
            case R.id.get_code://获取验证码
                new Thread(new AccountRequest("get_message_info", new String[]{phone}, handler).runnable).start();
                break;
            case R.id.login://验证码相符后按手机号查询用户
                // An empty enteredCode means no code has been stored yet, so even an empty input
                // is rejected. The comparison is exact and case sensitive.
                if ("".equals(enteredCode) || !enteredCode.equals(codeInput.getText().toString())) {
                    Toast.makeText(this, "验证码错误", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Only the phone is sent. The typed code never leaves the device; it is checked
                // locally above.
                new Thread(new AccountRequest("search_info_by_phone", new String[]{phone}, handler).runnable).start();
                break;
            default:
                break;
        }
    }
}
