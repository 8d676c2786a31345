/*
 * Shows one month's income for the user in Util.userid, as a list of records and a total. onCreate
 * asks for the current month, and picking a date through DateClickListener lets DateSetListener
 * ask for another month. Both paths set queryMonth before loadTotalMoney reads it. Each request
 * runs on its own thread and replies to handler, an IncomeDataHandler that fills the list, the
 * total text and the tip on this activity's fields.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverC.getset.AccountData;

import app.adapter.IncomeAdapter;
import app.adapter.MsgRequest;

import java.util.ArrayList;
import java.util.Calendar;

/**
 *收入明细页面
 */
public class income_detail_page_01192 extends Activity implements View.OnClickListener{
    ListView listView;
    TextView tipText;
    TextView monthText;
    TextView yearText;
    /**
     * pickedDate and normalizedDate are written by DateSetListener as the raw and the
     * whitespace-stripped picker text.
     */
    String pickedDate;
    String normalizedDate;
    ArrayList<AccountData> incomeList;
    private  RelativeLayout backButton;
    private  RelativeLayout dateLayout;
    Handler handler = new IncomeDataHandler(this);
    IncomeAdapter incomeAdapter;
    Context context;
    /**
     * Month in year-MM form, such as Y-03, sent with both requests.
     */
    String queryMonth;
    String totalMoney;
    TextView totalMoneyText;

    /**
     * 总额加载
     */
    public void loadTotalMoney(){
        // Uses whatever queryMonth holds at call time, so it must be set first. The request runs
        // on a new thread and its reply goes to handler.
        String[] totalParams = {Util.userid,queryMonth};
        MsgRequest totalRequest = new MsgRequest("sum_money", totalParams, handler);
        Thread totalThread = new Thread(totalRequest.taskRunner);
        totalThread.start();
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.income_detail_page_01192);
        listView = (ListView) findViewById(R.id.list);
        tipText = (TextView) findViewById(R.id.tip);
        monthText = (TextView) findViewById(R.id.month);
        yearText = (TextView) findViewById(R.id.year);
        totalMoneyText = (TextView) findViewById(R.id.allmoney);
        backButton = (RelativeLayout)findViewById(R.id.back);
        backButton.setOnClickListener(this);
        Calendar calendar = Calendar.getInstance();
        //获取系统的日期
        //年
        int year = calendar.get(Calendar.YEAR);
        //月
        int month = calendar.get(Calendar.MONTH)+1;
        // Calendar.MONTH counts from zero, which is why month was shifted by one. The month is
        // zero-padded here, so March gives year + "-03", matching how DateSetListener sends
        // single-digit months.
        String paramsMonth = (year) + "-" + (month < 10 ? "0" + month : "" + month);
        // The list and the total are requested on two separate threads, so their replies may reach
        // the handler in either order.
        String[] incomeParams = {Util.userid,paramsMonth};
        MsgRequest incomeRequest = new MsgRequest("select_income", incomeParams, handler);
        Thread incomeThread = new Thread(incomeRequest.taskRunner);
        incomeThread.start();
        queryMonth = paramsMonth;
        loadTotalMoney();
        dateLayout = (RelativeLayout)findViewById(R.id.onclickdate);
        dateLayout.setOnClickListener(new DateClickListener(this));
        LogDetect.b(LogDetect.DataType.specialType, "进入 收入页面", "01192");
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled, and it closes this page.
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }
    }
}
