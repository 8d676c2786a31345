package com.net.meetu.redirect.resolverA.uiface;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meyou.pro.R;

/**
 * 主页：底部四个标签（求撩、聊场、消息、我的），extra "select" 选中其一，"isNew" 标记新注册用户。
 */
public class Aipeng_fragement_01198 extends Activity implements View.OnClickListener {

    String select = "求撩";
    boolean isNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aipeng_fragement_01198);
        if (getIntent().getStringExtra("select") != null) {
            select = getIntent().getStringExtra("select");
        }
        isNew = getIntent().getBooleanExtra("isNew", false);
        for (int id : new int[]{R.id.tab_qiuliao, R.id.tab_liaochang, R.id.tab_message, R.id.tab_mine}) {
            findViewById(id).setOnClickListener(this);
        }
        selectTab(select);
    }

    @Override
    public void onClick(View v) {
        selectTab(((TextView) v).getText().toString());
    }

    void selectTab(String tab) {
        select = tab;
        for (int id : new int[]{R.id.tab_qiuliao, R.id.tab_liaochang, R.id.tab_message, R.id.tab_mine}) {
            TextView view = (TextView) findViewById(id);
            view.setSelected(view.getText().toString().equals(tab));
        }
    }
}
