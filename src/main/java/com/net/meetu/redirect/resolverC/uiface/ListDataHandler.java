/*
 * Applies the call-record list and banner results to a CallRecordFragment, on message codes 201
 * and 202. Code 201 replaces the records and switches between the empty-state layout and the
 * scrolling list. Code 202 collects image URLs and configures and starts the banner. Every other
 * code is ignored.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverC.getset.AccountData;
import com.net.meetu.redirect.resolverC.getset.UserProfile;
import com.net.meetu.redirect.resolverC.interface4.GlideImageLaoder;
import com.youth.banner.Banner;

import app.adapter.CallRecordAdapter;

import java.util.ArrayList;
import java.util.List;

class ListDataHandler extends Handler {

    final CallRecordFragment owner;

    ListDataHandler(CallRecordFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {// 接收消息并且更新UI显示
        switch (msg.what) {
            case 201:
                LogDetect.b(LogDetect.DataType.specialType, "视频列表数据", "返回数据");
                // The old list object is cleared before the field is pointed at the new one.
                if (owner.records != null) {
                    owner.records.clear();//清空
                }
                owner.records = (ArrayList<AccountData>) msg.obj;
                LogDetect.b(LogDetect.DataType.specialType, "视频列表数据-信息list", owner.records);

                // Null or empty data shows the empty-state layout and hides the scroll view.
                if (owner.records == null || owner.records.size() == 0) {
                    owner.showHideLayout.setVisibility(View.VISIBLE);
                    owner.scrollView.setVisibility(View.GONE);
                } else {
                    owner.scrollView.setVisibility(View.VISIBLE);
                    owner.showHideLayout.setVisibility(View.GONE);
                    //数据填充到布局里面
                    owner.loader = new CallRecordAdapter(owner.records, owner.context,owner.handler);
                    owner.listView.setAdapter(owner.loader);// 设置适配器
                    // Called after setAdapter, so it works on the list with its new rows.
                    SessionListFragment.setListViewHeight(owner.listView);
                }
                break;
            case 202://轮播图
                owner.banners = (ArrayList<UserProfile>) msg.obj;
                // A null list returns without touching the banner; an empty list still starts the
                // banner, with no images.
                if (owner.banners == null) {
                    return;
                }
                List<String> list_path = new ArrayList<String>();

                Banner banner = (Banner) owner.rootView.findViewById(R.id.header);
                int i = 0;
                // URLs are added in list order, so slide index i matches index i of banners.
                while (i < owner.banners.size()) {
                    list_path.add(((UserProfile) owner.banners.get(i)).getImageUrl());
                    i = i + 1;
                }
                banner.setImages(list_path);
                banner.setImageLoader(new GlideImageLaoder());
                banner.setBannerAnimation(com.youth.banner.Transformer.Default);
                // Each slide stays for 3000 ms.
                banner.setDelayTime(3000);
                banner.setBackgroundColor(owner.context.getResources().getColor(R.color.black));
                banner.setIndicatorGravity(6);
                banner.start();
                // The click listener is attached after start and is given this handler.
                banner.setOnBannerListener(new BannerClickListener3(this));

                break;

        }
    }
}
