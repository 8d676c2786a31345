package com.net.meetu.redirect.resolverA.uiface;

import android.app.Activity;
import android.os.Bundle;

import com.meyou.pro.R;

/**
 * 手机号登录注册。
 */
public class Phone_register_login_01198 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_register_login_01198);
    }
}
