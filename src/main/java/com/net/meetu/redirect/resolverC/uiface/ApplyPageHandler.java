/*
 * Handles messages for SkillManagementFragment by message.what and keeps all of its state in the
 * owner's fields. Code 202 carries the banner profiles: it inflates and starts the banner header
 * and only then starts the page-1 list request on a new thread. Code 201 carries a Page of
 * profiles: page 1 builds a fresh adapter and grid, and later pages are appended to the owner's
 * items. Code 211 carries a JSON reply and shows a toast chosen by its "success" field.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverC.getset.Page;
import com.net.meetu.redirect.resolverC.getset.UserProfile;
import com.net.meetu.redirect.resolverC.interface4.ChatListAdapter;
import com.net.meetu.redirect.resolverC.interface4.GlideImageLaoder;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import app.adapter.TeamRequest;

import org.json.JSONException;
import org.json.JSONObject;

class ApplyPageHandler extends Handler {
    final SkillManagementFragment owner;

     ApplyPageHandler(SkillManagementFragment associatedInstance) {
        owner = associatedInstance;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 201:

                Page page = (Page) message.obj;

                // The page number and total are copied to the owner before the null check below,
                // so they change even when the list is missing and the method returns early.
                owner.pageNumber = page.getPageNo();
                owner.pageCount = page.getTotlePage();

                owner.swipeRefresh.setRefreshing(false);

                List<UserProfile> list = new ArrayList<>();
                list = page.getList();
                // A null list shows a toast and returns, leaving the current adapter and items as
                // they were.
                if (list == null) {
                    Toast.makeText(owner.getActivity(), "网络连接异常", Toast.LENGTH_LONG).show();
                    return;
                }
                // Page 1 replaces everything: the received list becomes owner.items, and the new
                // adapter is built around that list so later pages can be appended to it.
                if (owner.pageNumber == 1) {
                    owner.items = (ArrayList<UserProfile>) page.getList();


                    owner.adapter = new ChatListAdapter(null, owner.context, false, owner.items);

                    // A pageCount of 0 or 1 means there is no further page, so loading is set to
                    // true, the same state later pages set once pageNumber equals pageCount.
                    if (owner.pageCount == 1 || owner.pageCount == 0) {
                        owner.adapter.setLoading(true);
                    } else {
                        owner.adapter.setLoading(false);
                    }

                    // Case 202 sets bannerView before it starts the page-1 request, so the header
                    // is already inflated when that request's page is handled here.
                    owner.adapter.setHeaderView(owner.bannerView);

                    owner.layoutManager = new GridLayoutManager(owner.context, 2);
                    owner.recyclerView.setLayoutManager(owner.layoutManager);
                    owner.recyclerView.setAdapter(owner.adapter);
                    owner.recyclerView.setItemAnimator(new DefaultItemAnimator());
                    owner.recyclerView.addOnScrollListener(new RecommendScrollListener(this));

                } else {
                    // Pages after the first are appended one by one to owner.items, the list the
                    // adapter was given on page 1, and the adapter is then told to redraw.
                    List<UserProfile> xlist = new ArrayList<>();
                    xlist = page.getList();
                    for (int i = 0; i < xlist.size(); i++) {
                        owner.items.add(xlist.get(i));
                    }

                    owner.adapter.notifyDataSetChanged();

                    // hasMore is set back to true only after a later page has been appended.
                    owner.hasMore = true;
                    if (owner.pageCount == owner.pageNumber) {
                        owner.adapter.setLoading(true);
                    } else {
                        owner.adapter.setLoading(false);
                    }
                }

                break;
            case 202:


                owner.banners = (ArrayList<UserProfile>) message.obj;

                // A null banner list returns here, before the list request below, so no page-1
                // request is started for this message.
                if (owner.banners == null) return;

                ArrayList<String> imageUrls = new ArrayList<>();

                LayoutInflater mInflater = LayoutInflater.from(owner.context);

                owner.bannerView = mInflater.inflate(R.layout.activity_banner, null);
                Banner banner = (Banner) owner.bannerView.findViewById(R.id.header);
                for (int i = 0; i < owner.banners.size(); i++) {
                    imageUrls.add(owner.banners.get(i).getImageUrl());
                }

                banner.setImages(imageUrls);
                banner.setImageLoader(new GlideImageLaoder());
                banner.setBannerAnimation(com.youth.banner.Transformer.Default);
                banner.setDelayTime(3000);
                banner.setBackgroundColor(owner.context.getResources().getColor(R.color.black));
                banner.setIndicatorGravity(6);
                banner.start();
                banner.setOnBannerListener(new BannerClickListener2(this));

                // Builds the page-1 request from the type, a fixed first parameter and the page
                // number as a string (pageNumber 1 gives "1"); the request and its thread are kept
                // on the owner.
                owner.requestType = "seactive";
                owner.params[0] = "活跃";
                owner.pageNumber = 1;
                owner.params[1] = "" + owner.pageNumber;

                owner.request = new TeamRequest(owner.requestType, owner.params, owner.requestKey);
                owner.loadThread = new Thread(owner.request.taskRunner.get());
                owner.loadThread.start();

                break;


            case 211:
                owner.responseBody = (String) message.obj;//任务线程返回的数据
                try {
                    owner.responseObject = new JSONObject(owner.responseBody);
                    LogDetect.b(LogDetect.DataType.specialType, "-01076==：", owner.responseObject);
                    // Both owner.success and the local copy read the same "success" key; if the
                    // key is missing, getString throws JSONException, which is caught below, and
                    // no toast is shown.
                    owner.success = owner.responseObject.getString("success");

                    String success = owner.responseObject.getString("success");
                    LogDetect.b(LogDetect.DataType.basicType, "01182", "申请成功");
                    if (success.equals("1")) {
                        Toast.makeText(owner.context, "申请成功", Toast.LENGTH_LONG).show();
                        LogDetect.b(LogDetect.DataType.basicType, "01182", "申请成功");
                    } else {
                        LogDetect.b(LogDetect.DataType.basicType, "01182", "申请失败");
                        Toast.makeText(owner.context, "申请失败", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
        }
    }
}
