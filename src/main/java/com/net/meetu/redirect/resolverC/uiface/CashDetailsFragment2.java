/*
 * Shows the cash records that match one user id, time and status, or an empty view when there are
 * none. onCreateView reads the three query values back from the arguments, binds the views and
 * calls loadData. loadData runs a CashRequest on a new thread and gives it this fragment's
 * CashListHandler. That handler writes the result into the package-visible fields dataList,
 * adapter, listView and emptyView. So the views must be bound before loadData starts the request,
 * which the order in onCreateView ensures.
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
 * 提现详情中的fragment
 */
@SuppressLint("ValidFragment")
public class CashDetailsFragment2 extends Fragment implements View.OnClickListener {
    private View rootView;
    ListView listView;
    Context context;
    LinearLayout emptyView;
    /**
     * Starts empty, and CashListHandler replaces it with the list object carried in the result
     * message.
     */
    ArrayList<RecordData> dataList = new ArrayList<RecordData>();
    CashAdapter adapter;
    private CashRequest searchTask;
    private Thread searchThread;
    /**
     * The handler holds this fragment, so any result it handles is written back into this
     * instance's fields.
     */
    private Handler handler = new CashListHandler(this);

    /**
     * These three are empty until onCreateView copies them from the "query" arguments; loadData
     * sends them in this same order.
     */
    String userId;
    String time;
    String status;
    public CashDetailsFragment2() {
    }

    /**
     * Query values come through this constructor, which keeps them in the arguments: the
     * fragment manager makes the fragment again after a restart through the no-argument
     * constructor, and onCreateView reads them back.
     */
    @SuppressLint("ValidFragment")
    public CashDetailsFragment2(String userId,String time,String status){
        Bundle args = new Bundle();
        args.putStringArray("query", new String[]{userId, time, status});
        setArguments(args);
    }

    /**
     * Each call builds a new request and starts a new thread, replacing the previous searchTask
     * and searchThread references. It does not wait for or stop an earlier thread.
     */
    private void loadData()
     {
        String[] params = new String[3];
        params[0] = userId;//user_id
        params[1] = time;//updatetime
        params[2] = status; // 状态
        // The request is keyed by "cash_details_search", and the parameter order (user id, time,
        // status) is fixed by the array above.
        searchTask = new CashRequest("cash_details_search", params, handler);
        searchThread = new Thread(searchTask.taskRunner);
        searchThread.start();
    }

    /**
     * 创建Fragment视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        //绑定布局
        context = getActivity();
        rootView= inflater.inflate(R.layout.list_01201, null);
        LogDetect.b(LogDetect.DataType.basicType, "加载布局Handing_list_01201", "开始");
        emptyView = (LinearLayout)rootView.findViewById(R.id.show);
        listView = (ListView)rootView.findViewById(R.id.listView);
        // Precondition: the arguments must hold a "query" array of at least three strings, as the
        // three-argument constructor stores. They are read with no null or length check.
        String[] query = getArguments().getStringArray("query");
        userId = query[0];
        time = query[1];
        status = query[2];
        LogDetect.b(LogDetect.DataType.basicType, "时间——time", time);
        LogDetect.b(LogDetect.DataType.basicType, "用户id——user_id", userId);
        LogDetect.b(LogDetect.DataType.basicType, "状态——status", status);
        // Runs only after listView, emptyView and the query fields are set, because the handler
        // touches those views when the result arrives.
        loadData();
        return rootView;
    }
    // 用于计算ListView高度，显示全部数据
    public void setListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        // A list with no adapter keeps its current height.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(1, 1);// 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        // The list's existing layout params are changed in place and then set again so that the
        // new height takes effect.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1)) + listView.getPaddingTop()
                + listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {

            default:
                break;
        }
    }
}
