package com.net.meetu.redirect.resolverC.uiface;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meyou.pro.R;
import com.net.meetu.redirect.resolverC.getset.UserProfile;
import com.net.meetu.redirect.resolverC.interface4.ChatListAdapter;

import java.util.ArrayList;

import app.adapter.TeamRequest;

import org.json.JSONObject;

/**
 * 技能管理: the banner and the "活跃" people grid with paging and pull-to-refresh; results come
 * back through ApplyPageHandler.
 */
public class SkillManagementFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    Context context;
    SwipeRefreshLayout swipeRefresh;
    RecyclerView recyclerView;
    GridLayoutManager layoutManager;
    ChatListAdapter adapter;
    ArrayList<UserProfile> items, banners;
    View bannerView = null;
    int pageNumber = 1;
    int pageCount = 0;
    int lastVisibleItem = 0;
    boolean hasMore = true;
    String requestType = "";
    String[] params = new String[2];
    TeamRequest request;
    Thread loadThread;
    String responseBody, success;
    JSONObject responseObject;
    Handler requestKey = new ApplyPageHandler(this);
    PopupWindow popup, popupWindow;
    Intent intent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        View rootView = inflater.inflate(R.layout.chat_boy_recommend_list_011982, null);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.theme_grre);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        swipeRefresh.setOnRefreshListener(this);
        // 轮播图先到, ApplyPageHandler 再请求第 1 页
        requestType = "seCarousel";
        request = new TeamRequest(requestType, new String[]{"聊场"}, requestKey);
        loadThread = new Thread(request.taskRunner.get());
        loadThread.start();
        return rootView;
    }

    /** Requests page pageNumber of the "活跃" list that ApplyPageHandler's 202 started. */
    void loadData() {
        requestType = "seactive";
        params[1] = "" + pageNumber;
        request = new TeamRequest(requestType, params, requestKey);
        loadThread = new Thread(request.taskRunner.get());
        loadThread.start();
    }

    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);
        pageNumber = 1;
        loadData();
    }
}
