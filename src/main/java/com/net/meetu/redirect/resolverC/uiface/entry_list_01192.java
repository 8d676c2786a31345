/*
 * Shows a menu screen of five TextViews and opens a different screen for each tap. onCreate
 * inflates entry_list_page_01192, looks up text through text4 and registers the activity itself as
 * their click listener. onClick switches on the tapped view's id and starts ResumeListPage,
 * income_detail_page_01192, WalletPage, MyPageFragment or promote_page_01192 with an explicit
 * Intent.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meyou.pro.R;

public class entry_list_01192 extends Activity implements View.OnClickListener {

    /**
     * These fields are used only to register the click listener, since onClick identifies the
     * tapped view by its id rather than by these fields.
     */
    private TextView first;
    private TextView second;
    private TextView third;
    private TextView fourth;
    private TextView fifth;

    @Override
    public void onClick(View view) {
        Intent intent;
        // Ids outside the five listed cause no navigation. Each tap builds a new Intent without
        // finishing this screen, so Back returns here.
        switch (view.getId()) {
            case R.id.text:
                intent = new Intent();
                intent.setClass(entry_list_01192.this, ResumeListPage.class);
                startActivity(intent);
            break;

            case R.id.text1:
                intent = new Intent();
                intent.setClass(entry_list_01192.this, income_detail_page_01192.class);  //收益详情 页面
                startActivity(intent);
            break;

            case R.id.text2:
                intent = new Intent();
                intent.setClass(entry_list_01192.this, WalletPage.class);
                startActivity(intent);
            break;


            case R.id.text3:
                intent = new Intent();
                intent.setClass(entry_list_01192.this, MyPageFragment.class);
                startActivity(intent);
            break;

            case R.id.text4:
                intent = new Intent();
                intent.setClass(entry_list_01192.this, promote_page_01192.class);  //我要推广页面
                startActivity(intent);
            break;
        }
    }


    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.entry_list_page_01192);

        first = (TextView) findViewById(R.id.text);
        first.setOnClickListener(this);

        second = (TextView) findViewById(R.id.text1);
        second.setOnClickListener(this);

        third = (TextView) findViewById(R.id.text2);
        third.setOnClickListener(this);

        fourth = (TextView) findViewById(R.id.text3);
        fourth.setOnClickListener(this);

        fifth = (TextView) findViewById(R.id.text4);
        fifth.setOnClickListener(this);

    }
}
