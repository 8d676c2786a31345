package com.net.meetu.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meyou.pro.R;
import com.net.meetu.redirect.resolverA.interface3.UsersRequest;

public class Liwugui_01162 extends Activity implements View.OnClickListener {


    MyGridview giftGrid;
    ListGiftAdapter adapter;
    private String userId;

    TextView giftNumText;

    private Handler messageHandler = new GiftListHandler(this);
    private RelativeLayout backLayout;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fanhuizong:
                this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.liwugui_01162);

        giftGrid = this.findViewById(R.id.gridview);
        giftNumText = this.findViewById(R.id.gift_num);

        backLayout = this.findViewById(R.id.fanhuizong);
        backLayout.setOnClickListener(this);

        Intent intent = this.getIntent();
        userId = intent.getStringExtra("userid");
        String receiverGender;
        if (intent.getStringExtra("others_gender").equals("男")) {
            receiverGender = "0";
        } else {
            receiverGender = "1";
        }
        String[] from = new String[]{"1", userId, receiverGender};
        UsersRequest request = new UsersRequest("gift_record", from, messageHandler);
        Thread thread = new Thread(request.runnable);
        thread.start();
    }
}
