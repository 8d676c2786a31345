/*
 * Entry screen with two buttons: user opens Recharge_love_bean_01198 and center opens
 * Put_forward_01198. The activity itself is the click listener for both, and clicks from any other
 * view id do nothing.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.meyou.pro.R;

public class Start_01198 extends Activity implements View.OnClickListener{

    //声明控件
    private Button userButton,centerButton;
    /**
     * Both buttons reuse this field, and each click builds a new explicit Intent before starting
     * the target screen.
     */
    private Intent intent;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.start_01198);
        userButton=findViewById(R.id.user);
        userButton.setOnClickListener(this);
        centerButton=findViewById(R.id.center);
        centerButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.user:
                intent = new Intent();
                intent.setClass(this, Recharge_love_bean_01198.class);
                startActivity(intent);
                break;
            case R.id.center:
                intent = new Intent();
                intent.setClass(this, Put_forward_01198.class);
                startActivity(intent);
                break;
        }
    }
}
