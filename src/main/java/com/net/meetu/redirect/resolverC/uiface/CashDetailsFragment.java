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

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverC.getset.RecordData;

import java.util.ArrayList;

import app.adapter.CashAdapter;
import app.adapter.CashRequest;

/**
 * Lists cash records for one user, time and status passed to the constructor, which keeps them in
 * the arguments: the fragment manager makes the fragment again after a restart through the
 * no-argument constructor, and onCreateView reads them back.
 */
@SuppressLint("ValidFragment")
public class CashDetailsFragment extends Fragment implements View.OnClickListener {
    Context context;
    private View rootView;
    ListView listView;

    LinearLayout emptyView;

    ArrayList<RecordData> pageList = new ArrayList<>();
    CashAdapter adapter;

    String userId;
    String time;
    String status;

    // Created with the fragment so it exists before loadData posts results. A no-argument
    // Handler binds to the current thread's Looper, so the fragment must be made on the main
    // thread.
    private Handler handler = new ListHandler2(this);//界面数据请求处理
    private CashRequest loader;
    private Thread loadThread;

    public CashDetailsFragment() {
    }

    @SuppressLint("ValidFragment")
    public CashDetailsFragment(String user_id, String time, String status) {
        Bundle args = new Bundle();
        args.putStringArray("query", new String[]{user_id, time, status});
        setArguments(args);
    }

    private void loadData() {


        // The order user id, time, status is the parameter order sent with "cash_details_search".
        String[] params = {userId, time, status};

        loader = new CashRequest("cash_details_search", params, handler);

        // Every call starts a new thread, so the data loads again whenever the view is recreated.
        loadThread = new Thread(loader.taskRunner);
        loadThread.start();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        //获取布局

        rootView = inflater.inflate(R.layout.list_01201, null);
        LogDetect.b(LogDetect.DataType.basicType, "加载布局Fail_list_01201", "开始");
        emptyView = (LinearLayout) rootView.findViewById(R.id.show);
        listView = (ListView) rootView.findViewById(R.id.listView);
        String[] query = getArguments().getStringArray("query");
        userId = query[0];
        time = query[1];
        status = query[2];

        LogDetect.b(LogDetect.DataType.basicType, "时间——time", time);
        LogDetect.b(LogDetect.DataType.basicType, "用户id——user_id", userId);
        LogDetect.b(LogDetect.DataType.basicType, "状态——status", status);

        // Started after listView and emptyView are found, because the handler writes to both.
        loadData();  //加载数据 并显示布局

        //现金明细
        return rootView;
    }

    //动态设置ListView的高度
    public void setListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        // With no adapter set, the height is left unchanged.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // In UNSPECIFIED mode the size argument is no limit, so each row measures to its
            // wanted height.
            listItem.measure(View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.UNSPECIFIED));  //测量子View的宽高

            totalHeight += listItem.getMeasuredHeight();  //统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: 3 rows of 100px, divider 2 and padding 10 + 10 give 300 + 4 + 20 = 324. With no
        // rows the divider term is minus one divider height.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1)) + listView.getPaddingTop() + listView.getPaddingBottom();//最后加上分割线的总高度
        listView.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        // No view ids are handled yet; every click falls through.
        switch (v.getId()) {

            default:
                break;
        }
    }
}
