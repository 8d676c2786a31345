/*
 * Shows the call history tab. onCreateView inflates the list views, then starts two background
 * requests: the call list through loadCallList and the carousel through TeamRequest. Both reply to
 * one ListDataHandler, which is created with this fragment and so can reach its list and layout
 * fields.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.adapter.CallRecordAdapter;
import app.adapter.MsgRequest;
import app.adapter.TeamRequest;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverC.getset.AccountData;
import com.net.meetu.redirect.resolverC.getset.UserProfile;

import java.util.ArrayList;

/**
 * 消息页的通话记录：顶部轮播图，下面是 search_call_list 的记录（ListDataHandler 201/202 填充）。
 */
public class CallRecordFragment extends Fragment {
    Context context;
    View rootView;
    ListView listView;
    //有记录时显示的列表容器
    View scrollView;
    //没有记录时的提示
    View showHideLayout;
    ArrayList<AccountData> records;
    ArrayList<UserProfile> banners;
    CallRecordAdapter loader;
    Handler handler = new ListDataHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // The layout is inflated without a parent, so the root's layout parameters from XML are
        // not applied.
        rootView = inflater.inflate(R.layout.call_record_01192, null);
        listView = (ListView) rootView.findViewById(R.id.list);
        scrollView = rootView.findViewById(R.id.scrollview);
        showHideLayout = rootView.findViewById(R.id.show);
        loadCallList();
        //轮播图
        TeamRequest request = new TeamRequest("seCarousel", new String[]{"消息"}, handler);
        new Thread(request.taskRunner.get()).start();
        return rootView;
    }

    /**
     * 请求通话记录，结果为 201
     */
    void loadCallList() {
        // This can be called again to refresh the list. Each call starts a new thread whose reply
        // goes to the same handler.
        MsgRequest request = new MsgRequest("select_call", new String[]{Util.userid}, handler);
        new Thread(request.taskRunner).start();
    }
}
