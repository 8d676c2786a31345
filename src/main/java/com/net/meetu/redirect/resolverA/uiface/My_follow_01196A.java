package com.net.meetu.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.interface3.UsersRequest;
import com.net.meetu.redirect.resolverA.interface4.UserListAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class My_follow_01196A extends Activity implements View.OnClickListener {


    private Intent intent;

    private LinearLayout backLayout;
    private DisplayImageOptions imageOptions;
    LinearLayout showLayout;
    private TextView qiuliaoText;
    ListView listView;
    Handler messageHandler = new FollowListHandler(this);
    UserListAdapter adapter;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fanhui:
                this.finish();
                return;
            case R.id.qiuliao:
                if ("男".equals(Util.gender)) {
                    this.qiuliaoText.setText("求撩");
                    this.intent = new Intent();
                    this.intent.setClass(this, Aipeng_fragement_01198.class);
                    this.intent.putExtra("select", "求撩");
                    this.startActivity(this.intent);
                    return;
                }
                this.qiuliaoText.setText("去撩");
                this.sendBroadcast(new Intent("nvliaochang"));
                Intent chatIntent = new Intent();
                chatIntent.setClass(this, Aipeng_fragement_01198.class);
                chatIntent.putExtra("select", "聊场");
                this.startActivity(chatIntent);
                return;
        }
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.a_my_ilike_01196);

        this.backLayout = this.findViewById(R.id.fanhui);
        this.backLayout.setOnClickListener(this);

        this.showLayout = this.findViewById(R.id.show);
        this.qiuliaoText = this.findViewById(R.id.qiuliao);
        this.qiuliaoText.setOnClickListener(this);
        if ("男".equals(Util.gender)) {
            this.qiuliaoText.setText("求撩");
        } else {
            this.qiuliaoText.setText("去撩");
        }
        this.listView = this.findViewById(R.id.listview);
        String[] information1 = new String[]{Util.userid};
        UsersRequest usersRequest1 = new UsersRequest("search_my_guanzhu", information1, My_follow_01196A.this.messageHandler);
        Thread thread = new Thread(usersRequest1.runnable);
        thread.start();
    }
}
