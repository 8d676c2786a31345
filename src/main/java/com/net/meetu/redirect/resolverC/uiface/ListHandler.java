/*
 * Drives GoddessRecommendFragment's recommend grid from background replies, on the main thread. A
 * 202 carousel reply builds the banner header and then requests page 1, so the header exists
 * before the first page arrives. A 201 reply either builds the grid and adapter for page 1 or
 * appends a later page. A 211 reply reports whether the ranking application succeeded. Paging
 * state lives on the fragment, where LoadMoreScrollListener3 also reads it.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverC.getset.Page;
import com.net.meetu.redirect.resolverC.getset.UserProfile;
import com.net.meetu.redirect.resolverC.interface4.ChatListAdapter;
import com.net.meetu.redirect.resolverC.interface4.GlideImageLaoder;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 女神堂的消息处理: 202 轮播图(随后请求第 1 页), 201 一页推荐列表, 211 热榜申请的结果。
 * lastVisibleItem holds the total page count and retryCount the last visible position, as
 * LoadMoreScrollListener3 reads them.
 */
class ListHandler extends Handler {
    final GoddessRecommendFragment fragment;

    ListHandler(GoddessRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 201:
                // The loading dialog and the pull-to-refresh spinner are closed first, so they
                // stop even when the page is empty or failed.
                Util.getInstance().CloseLoadingDialog();
                Page page = (Page) msg.obj;
                fragment.page = page.getPageNo();
                fragment.lastVisibleItem = page.getTotlePage();
                fragment.swipeRefreshLayout.setRefreshing(false);
                List<UserProfile> list = page.getList();
                // A null list shows the network error; an empty list returns and leaves the grid
                // unchanged.
                if (list == null) {
                    Toast.makeText(fragment.getActivity(), R.string.net_con_fail, Toast.LENGTH_LONG).show();
                    return;
                } else if (list.size() <= 0) {
                    return;
                }
                if (fragment.page == 1) {
                    fragment.recommendList = (ArrayList<UserProfile>) list;
                    fragment.recommendAdapter = new ChatListAdapter(null, fragment.context, false, fragment.recommendList);
                    // With 0 or 1 total pages there is nothing more to load, so loading is marked
                    // finished at once.
                    fragment.recommendAdapter.setLoading(fragment.lastVisibleItem == 1 || fragment.lastVisibleItem == 0);
                    // emptyView is the banner header built in case 202, which runs before page 1
                    // is requested.
                    fragment.recommendAdapter.setHeaderView(fragment.emptyView);
                    fragment.gridLayoutManager = new GridLayoutManager(fragment.context, 2);
                    fragment.recyclerView.setLayoutManager(fragment.gridLayoutManager);
                    fragment.recyclerView.setAdapter(fragment.recommendAdapter);
                    fragment.recyclerView.setItemAnimator(new DefaultItemAnimator());
                    fragment.recyclerView.addOnScrollListener(new LoadMoreScrollListener3(this));
                } else {
                    fragment.recommendList.addAll(list);
                    fragment.recommendAdapter.setFooterState(0);
                    fragment.hasMore = true;
                    // Example: with 3 total pages, page 2 leaves footer state 0 and hasMore true,
                    // while page 3 switches the footer to state 1 and marks loading finished.
                    if (fragment.lastVisibleItem == fragment.page) {
                        fragment.recommendAdapter.setFooterState(1);
                        fragment.recommendAdapter.setLoading(true);
                    }
                }
                break;
            case 202:
                fragment.bannerList = (ArrayList<UserProfile>) msg.obj;
                // Without a carousel list, the handler returns before page 1 is requested.
                if (fragment.bannerList == null) {
                    return;
                }
                ArrayList<String> imageUrls = new ArrayList<>();
                fragment.emptyView = LayoutInflater.from(fragment.context).inflate(R.layout.activity_banner, null);
                Banner banner = (Banner) fragment.emptyView.findViewById(R.id.header);
                // Only each entry's image address goes to the banner; bannerList keeps the full
                // entries on the fragment.
                for (int i = 0; i < fragment.bannerList.size(); i++) {
                    imageUrls.add(fragment.bannerList.get(i).getImageUrl());
                }
                banner.setImages(imageUrls);
                banner.setImageLoader(new GlideImageLaoder());
                banner.setBannerAnimation(com.youth.banner.Transformer.Default);
                // The banner moves to the next slide every 3000 ms.
                banner.setDelayTime(3000);
                banner.setBackgroundColor(fragment.context.getResources().getColor(R.color.black));
                banner.setIndicatorGravity(6);
                banner.start();
                banner.setOnBannerListener(new BannerClickListener(this));
                // 第 1 页: 分类 "推荐" 与页码
                fragment.requestParams[0] = "推荐";
                fragment.page = 1;
                // The first page is requested only after the header is ready, so case 201 can
                // attach emptyView.
                fragment.loadRecommendList();
                break;
            case 211:
                String result = (String) msg.obj;
                try {
                    // Only a success value equal to the string "1" counts as applied; any other
                    // value shows the failure message.
                    if ("1".equals(new JSONObject(result).getString("success"))) {
                        Toast.makeText(fragment.context, R.string.apply_sucess, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(fragment.context, R.string.apply_fail, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
