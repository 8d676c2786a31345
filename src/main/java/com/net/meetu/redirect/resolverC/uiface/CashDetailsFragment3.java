/*
 * Shows a list of cash withdrawal records for one user, date and status. When its view is created
 * it inflates the list layout, logs the three filter values and starts a background
 * cash_details_search request whose reply goes to handler. The filters must be set through the
 * three-argument constructor before that happens. setListViewHeight is a helper that sizes a
 * ListView to fit every row.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.adapter.CashAdapter;
import app.adapter.CashRequest;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverC.getset.RecordData;

import java.util.ArrayList;

/**
 * 提现明细fragment
 */

@SuppressLint("ValidFragment")
public class CashDetailsFragment3 extends Fragment implements View.OnClickListener{
    ArrayList<RecordData> cashDetailList = new ArrayList<>();
    private View   rootView;
    ListView listView;
    LinearLayout showContainer;
    Context context;
    CashAdapter pageLoader;
    /**
     * Passed to each CashRequest so that the search reply is posted back to it.
     */
    private Handler handler = new UserListHandler(this);
    String userId;
    String dateTime;
    String status;

    public CashDetailsFragment3() {
    }

    /**
     * Stores the filters in plain fields rather than in fragment arguments, so an instance rebuilt
     * through the empty constructor has all three null.
     */
    @SuppressLint("ValidFragment")
    public CashDetailsFragment3(String userId, String dateTimeg, String statusg) {
        this.userId = userId;
        this.dateTime = dateTimeg;
        this.status = statusg;
    }

    private CashRequest    cashServerRequest;
    private Thread          cashServerThread;

    /**
     * The request receives its parameters in the order userId, dateTime, status. Each call builds
     * a new request and thread and overwrites both fields, and an earlier search is not stopped.
     */
    private void startSearch(){
        String[] cashDetailsParams = {userId,dateTime,status};
        cashServerRequest = new CashRequest("cash_details_search", cashDetailsParams, handler);
        cashServerThread = new Thread(cashServerRequest.taskRunner);
        cashServerThread.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getActivity();
        rootView = inflater.inflate(R.layout.list_01201, null);
        LogDetect.b(LogDetect.DataType.basicType, "加载布局Success_list_01201","开始");
        showContainer = (LinearLayout)rootView.findViewById(R.id.show);
        listView = (ListView) rootView
                .findViewById(R.id.listView);
        LogDetect.b(LogDetect.DataType.basicType, "时间——time",dateTime);
        LogDetect.b(LogDetect.DataType.basicType, "用户id——user_id",userId);
        LogDetect.b(LogDetect.DataType.basicType, "状态——status",status);
        startSearch();
        return rootView;
    }


    public void setListViewHeight(ListView listView) {
        ListAdapter listAdapterListener = listView.getAdapter();
        if (listAdapterListener == null) {
            return;
        }
        // Sums each row's measured height, then adds one divider for each gap between rows plus
        // the top and bottom padding. For 3 rows of 40 px, a 2 px divider and no padding, that is
        // 120 + 2 × 2 = 124 px.
        int totalHeight = 0;
        for (int i = 0; i < listAdapterListener.getCount(); i++) {
            View listItem = listAdapterListener.getView(i, null, listView);
            listItem.measure(1, 1);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight+ (listView.getDividerHeight() * (listAdapterListener.getCount() - 1))+listView.getPaddingTop()+listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
    }
}
