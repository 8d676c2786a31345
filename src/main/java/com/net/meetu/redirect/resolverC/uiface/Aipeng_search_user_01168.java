/*
 * Activity screen where the user types a keyword to search for users. onClick dispatches on the
 * view id. Search rejects empty input with a toast; otherwise it starts a "search_user"
 * TeamRequest on a new thread and hides the keyboard. The return button finishes the activity and
 * the clear button empties the edit box. Replies are delivered to AidouSearchHandler, which is
 * given this activity; the result list and empty-state layout are package fields for it to use.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverC.interface4.SearchAdapter;

import app.adapter.TeamRequest;

public class Aipeng_search_user_01168 extends Activity implements View.OnClickListener {
    private EditText phoneEdit;
    private TextView searchButton;
    private Intent intent;
    private LinearLayout returnLayout;
    private RelativeLayout clearLayout;
    LinearLayout noSearchLayout;
    ListView resultList;//显示搜索结果列表
    SearchAdapter adapter;//和搜索结果列表绑定
    Handler handler = new AidouSearchHandler(this);
    private String keyword = "";//搜索关键词

    //隐藏键盘
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
    //编辑框搜索用户
    private void searchUser(String word) {
        TeamRequest teamRequest = new TeamRequest("search_user", new String[]{word}, handler);
        // get() yields the Runnable that the new thread runs, and the handler receives the reply.
        new Thread(teamRequest.taskRunner.get()).start();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_user://搜索
                keyword = phoneEdit.getText().toString();
                // The check is not trimmed, so a keyword made only of spaces is still searched.
                if ("".equals(keyword)) {
                    Toast.makeText(Aipeng_search_user_01168.this, this.getText(R.string.search_errtip), Toast.LENGTH_SHORT).show();
                } else {
                    searchUser(keyword);
                    // The keyboard is hidden after the request has been started, not before.
                    hideKeyboard();
                }
                break;
            case R.id.return_linear:
                finish();
                break;
            case R.id.shanchu://清空
                phoneEdit.setText("");
                break;
            default:
                break;
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogDetect.b(LogDetect.DataType.specialType,"数据源添加 01168:","进入Aipeng_search_user页面1");
        setContentView(R.layout.aipeng_search_user_01215);
        LogDetect.b(LogDetect.DataType.specialType,"数据源添加 01168:","进入Aipeng_search_user页面2");
        searchButton = findViewById(R.id.search_user);
        searchButton.setOnClickListener(this);
        returnLayout = findViewById(R.id.return_linear);
        returnLayout.setOnClickListener(this);
        phoneEdit = findViewById(R.id.phone);
        phoneEdit.setOnClickListener(this);
        clearLayout =  findViewById(R.id.shanchu);
        clearLayout.setOnClickListener(this);
        noSearchLayout = findViewById(R.id.no_serach);
        resultList = findViewById(R.id.lv);

    }


}
