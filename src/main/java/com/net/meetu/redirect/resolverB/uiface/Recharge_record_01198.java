/*
 * Lists the current user's recharge history. onCreate shows a loading dialog and starts a
 * search_recharge_record request on a background thread, whose reply arrives through handler, a
 * RechargeRecordHandler built with this activity. recordList, recordAdapter, emptyLayout and
 * records are package-private so that handler can reach them.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import app.data.model.RecordBean;
import app.recharge.bills.RechargeRecordAdapter;
import app.recharge.bills.RequestTask;

import java.util.ArrayList;

/*
 * 充值记录
 */

public class Recharge_record_01198 extends Activity implements View.OnClickListener {

    private LinearLayout returnLayout;
    ListView recordList;
    RechargeRecordAdapter recordAdapter;
    LinearLayout emptyLayout;
    ArrayList<RecordBean> records = new ArrayList<RecordBean>();
    /**
     * Receives the reply of the request started in loadRecords.
     */
    Handler handler = new RechargeRecordHandler(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_record_01198);
        this.returnLayout = (LinearLayout) findViewById(R.id.return_linear);
        this.returnLayout.setOnClickListener(this);
        this.recordList = (ListView) findViewById(R.id.listView);
        this.emptyLayout = (LinearLayout) findViewById(R.id.show);
        
        // The loading dialog is shown before the request starts, so it is already up when the
        // reply comes back.
        Util.getInstance().ShowLoadingDialog(Recharge_record_01198.this);
        loadRecords();
    }

    /**
     * load Recharge Records
     */
    private void loadRecords() {
        // The only argument is the current Util.userid; the request runs on a new thread so the UI
        // thread is not blocked.
        String[] args = new String[]{Util.userid};
        RequestTask recordTask = new RequestTask("search_recharge_record", args, this.handler);
        Thread userThread = new Thread(recordTask.requestRunnable);
        userThread.start();
    }

    /**
     * Same sizing as in Recharge_love_bean_01198: natural row heights, plus dividers between rows,
     * plus top and bottom padding. For example, two 80 px rows with a 1 px divider and no padding
     * give 161.
     */
    public void fitListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int count = listAdapter.getCount();
        for (int index = 0; index < count; index++) {
            View childView = listAdapter.getView(index, null, listView);
            childView.measure(1, 1);
            totalHeight += childView.getMeasuredHeight();
        }
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        int divider = listView.getDividerHeight();
        int paddingTop = listView.getPaddingTop();
        int paddingBottom = listView.getPaddingBottom();
        layoutParams.height = totalHeight + (divider * (count - 1)) + paddingTop + paddingBottom;
        listView.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // Only the back row is handled; it closes this screen.
        switch (v.getId()) {
            case R.id.return_linear:
                this.finish();
                break;
        }
    }
}
