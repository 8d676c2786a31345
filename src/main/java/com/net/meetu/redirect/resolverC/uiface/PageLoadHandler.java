/*
 * Drives BannerListFragment's header banner and paged list from messages posted by its TeamRequest
 * tasks. Message 202 builds the banner view from the returned items and then requests page 1 of
 * the list. Message 201 carries a Page and either builds the adapter with the banner as its
 * header, for page 1, or appends the items, for later pages. The banner view is made in 202 before
 * page 1 is requested, so on this path the header set in 201 is that banner.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.TeamRequest;
import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverC.getset.Page;
import com.net.meetu.redirect.resolverC.getset.UserProfile;
import com.net.meetu.redirect.resolverC.interface4.ChatListAdapter;
import com.net.meetu.redirect.resolverC.interface4.GlideImageLaoder;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

class PageLoadHandler extends Handler {
    final BannerListFragment fragment;

    PageLoadHandler(BannerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 201:
                Util.getInstance().CloseLoadingDialog();
                fragment.swipeRefresh.setRefreshing(false);
                Page page = (Page) msg.obj;
                if (page == null) {
                    return;
                }
                // currentPage is the page just received and pageIndex the total page count; the
                // branches below compare them.
                fragment.currentPage = page.getPageNo();
                fragment.pageIndex = page.getTotlePage();
                List<UserProfile> loginUserEntity = new ArrayList<UserProfile>();
                loginUserEntity = page.getList();

                if (loginUserEntity == null) {
                    Toast.makeText(fragment.getActivity(), R.string.net_con_fail, Toast.LENGTH_LONG).show();
                    Log.v("DEBUG_0", "111111111111111111111111111");
                    return;
                }

                // An empty page changes nothing, not even the adapter.
                if (loginUserEntity.size() <= 0) {
                    return;
                } else if (fragment.currentPage == 1) {
                    fragment.newsItems = (ArrayList<UserProfile>) page.getList();

                    fragment.adapter = new ChatListAdapter(null, fragment.context, false, fragment.newsItems);
                    fragment.adapter.setScrollEnabled(true);
                    if (fragment.pageIndex == 1 || fragment.pageIndex == 0) {
                        fragment.adapter.setLoading(true);
                    } else {
                        fragment.adapter.setLoading(false);
                    }
                    fragment.adapter.setHeaderView((View) fragment.emptyView);
                    fragment.gridLayoutManager = new GridLayoutManager(fragment.context, 2);
                    fragment.recyclerView.setLayoutManager(fragment.gridLayoutManager);
                    fragment.recyclerView.setAdapter(fragment.adapter);
                    fragment.recyclerView.setItemAnimator(new DefaultItemAnimator());

                    //设置滑动监听
                    fragment.recyclerView.addOnScrollListener(new LoadMoreScrollListener2(PageLoadHandler.this));
                } else {
                    // Later pages are appended to the same newsItems the adapter holds, and the
                    // footer is reset to state 0. With pageIndex 3 and currentPage 3 the footer
                    // goes to state 1 and setLoading(true) is set; for page 2 of 3 it stays false.
                    List<UserProfile> lUserEntity1 = new ArrayList<UserProfile>();
                    lUserEntity1 = page.getList();
                    for (int i = 0; i < lUserEntity1.size(); i++) {
                        fragment.newsItems.add(lUserEntity1.get(i));
                    }
                    fragment.adapter.setFooterState(0);
                    fragment.adapter.notifyDataSetChanged();
                    fragment.canRefresh = true;

                    if (fragment.pageIndex == fragment.currentPage) {
                        fragment.adapter.setFooterState(1);
                        fragment.adapter.setLoading(true);
                    } else {
                        fragment.adapter.setLoading(false);
                    }
                }
                break;
            case 202:
                // A null banner list closes the loading dialog and stops here, so no list request
                // is made.
                fragment.bannerItems = (ArrayList<UserProfile>) msg.obj;

                if (fragment.bannerItems == null) {
                    Util.getInstance().CloseLoadingDialog();
                    return;
                }

                ArrayList<String> imagesUrl = new ArrayList<String>();

                //添加Banner轮播图
                fragment.emptyView = LayoutInflater.from(fragment.context).inflate(R.layout.activity_banner, null);
                Banner banner = (Banner) fragment.emptyView.findViewById(R.id.header);

                // Only each item's image URL goes to the banner, in list order; the banner
                // switches every 3000 ms.
                for (int i = 0; i < fragment.bannerItems.size(); i++) {
                    imagesUrl.add(fragment.bannerItems.get(i).getImageUrl());
                }

                banner.setImages(imagesUrl);
                banner.setImageLoader(new GlideImageLaoder());
                banner.setBannerAnimation(com.youth.banner.Transformer.Default);
                banner.setDelayTime(3000);
                banner.setBackgroundColor(fragment.context.getResources().getColor(R.color.black));
                banner.setIndicatorGravity(6);
                banner.start();

                // The list request always starts at page 1, with a fixed first parameter, the page
                // number as text and the user id; its reply goes to the fragment's handler.
                fragment.actionType = "seactive";

                fragment.requestParams[0] = "新加入";
                fragment.currentPage = 1;
                fragment.requestParams[1] = fragment.currentPage + "";
                fragment.requestParams[2] = Util.userid;
                LogDetect.log(LogDetect.DataType.specialType, "-- --params----", fragment.requestParams[0]);
                fragment.requestTask = new TeamRequest(fragment.actionType, fragment.requestParams, fragment.handler);
                fragment.refreshThread = new Thread(fragment.requestTask.taskRunner.get());
                fragment.refreshThread.start();

                break;

        }
    }
}
