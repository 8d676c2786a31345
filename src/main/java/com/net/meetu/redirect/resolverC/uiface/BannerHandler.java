/*
 * Handles messages for RecommendFragment by message.what and keeps all of its state in the owner's
 * fields. Code 202 carries hot profiles: it builds and starts the banner header, then starts the
 * page-1 recommend request on a new thread with the owner's uiHandler. Code 201 carries a Page:
 * page 1 builds a new adapter with that header and attaches LoadMoreScrollListener, and later
 * pages are appended and the footer state is updated. Code 211 parses a JSON reply and shows a
 * toast chosen by its "success" field. The loading dialog is closed when a page arrives or when
 * the banner list is null.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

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

import app.adapter.TeamRequest;

import org.json.JSONException;
import org.json.JSONObject;

class BannerHandler extends Handler {
    final RecommendFragment owner;

     BannerHandler(RecommendFragment associatedInstance) {
        owner = associatedInstance;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 201:
                // The loading dialog is closed first, so it closes on every page reply, including
                // the failure and empty returns below.
                Util.getInstance().CloseLoadingDialog();

                Page page = (Page) message.obj;

                owner.pageNumber = page.getPageNo();
                owner.pageCount = page.getTotlePage();

                owner.swipeRefresh.setRefreshing(false);

                List<UserProfile> list = new ArrayList<>();
                list = page.getList();
                // A null list shows the network-failure toast; an empty list returns silently, and
                // in both cases hasMore is left as it was, so if LoadMoreScrollListener cleared
                // it, no further page is requested from scrolling.
                if (list == null) {
                    Toast.makeText(owner.getActivity(), R.string.net_con_fail, Toast.LENGTH_LONG).show();
                    Log.v("DEBUG_0", "22222222222222222222222222222");
                    return;
                } else if (list.size() <= 0) {
                    return;
                }
                if (owner.pageNumber == 1) {

                    // Message 100 goes to the owner's separate handler only for page 1 and only
                    // when that handler has been set.
                    if (owner.handler != null) {
                        owner.handler.sendMessage(owner.handler.obtainMessage(100));
                    }

                    // The received list becomes recommendItems, and the new adapter is built
                    // around it so later pages can be appended in place.
                    owner.recommendItems = (ArrayList<UserProfile>) page.getList();

                    owner.avatarOptions = new ChatListAdapter(null, owner.context, false, owner.recommendItems);

                    owner.avatarOptions.setLoading(true);
                    // The setLoading(true) above is overwritten here: a pageCount of 0 or 1 keeps
                    // it true, and any larger count sets it to false.
                    if (owner.pageCount == 1 || owner.pageCount == 0) {
                        owner.avatarOptions.setLoading(true);
                    } else {
                        owner.avatarOptions.setLoading(false);
                    }

                    // headerLayout was inflated in case 202 before the page-1 request was started,
                    // so it exists when page 1 is handled.
                    owner.avatarOptions.setHeaderView(owner.headerLayout);

                    owner.gridLayoutManager = new GridLayoutManager(owner.context, 2);
                    owner.recyclerView.setLayoutManager(owner.gridLayoutManager);
                    owner.recyclerView.setAdapter(owner.avatarOptions);
                    owner.recyclerView.setItemAnimator(new DefaultItemAnimator());
                    // The listener takes this handler and reaches the fragment through it to read
                    // counter, pageNumber, pageCount and hasMore.
                    owner.recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));

                } else {
                    List<UserProfile> xlist = new ArrayList<>();
                    xlist = page.getList();
                    for (int i = 0; i < xlist.size(); i++) {
                        owner.recommendItems.add(xlist.get(i));
                    }
                    // The footer state is reset to 0 before each redraw and set to 1 only when
                    // this page is the last one, e.g. pageNumber 3 of pageCount 3.
                    owner.avatarOptions.setFooterState(0);
                    owner.avatarOptions.notifyDataSetChanged();
                    // Setting hasMore back to true re-enables the load-more check in
                    // LoadMoreScrollListener, which clears it before each request so a second idle
                    // scroll can't ask for the same page twice.
                    owner.hasMore = true;
                    if (owner.pageCount == owner.pageNumber) {
                        owner.avatarOptions.setFooterState(1);
                        owner.avatarOptions.setLoading(true);
                    } else {
                        owner.avatarOptions.setLoading(false);
                    }
                }
                break;
            case 202:
                owner.hotItems = (ArrayList<UserProfile>) message.obj;

                // A null hot list returns before the list request below is started, so the loading
                // dialog is closed here instead of in case 201.
                if (owner.hotItems == null) {
                    Util.getInstance().CloseLoadingDialog();
                    return;
                }

                ArrayList<String> imageUrls = new ArrayList<>();

                LayoutInflater mInflater = LayoutInflater.from(owner.context);

                owner.headerLayout = mInflater.inflate(R.layout.activity_banner, null);
                Banner banner = (Banner) owner.headerLayout.findViewById(R.id.header);
                for (int i = 0; i < owner.hotItems.size(); i++) {
                    imageUrls.add(owner.hotItems.get(i).getImageUrl());
                }

                banner.setImages(imageUrls);
                banner.setImageLoader(new GlideImageLaoder());
                banner.setBannerAnimation(com.youth.banner.Transformer.Default);
                banner.setDelayTime(3000);
                banner.setBackgroundColor(owner.context.getResources().getColor(R.color.black));
                banner.setIndicatorGravity(6);
                banner.start();

                // The page-1 request carries a fixed first parameter, the page number as a string
                // and the current Util.userid as its third parameter.
                owner.requestType = "seactive";
                owner.requestParams[0] = "推荐";
                owner.pageNumber = 1;
                owner.requestParams[1] = "" + owner.pageNumber;
                owner.requestParams[2] = Util.userid;

                LogDetect.b(LogDetect.DataType.specialType, "-- --params----", owner.requestParams[0]);

                owner.loadTask = new TeamRequest(owner.requestType, owner.requestParams, owner.uiHandler);
                owner.loadThread = new Thread(owner.loadTask.taskRunner.get());
                owner.loadThread.start();

                break;


            case 211:
                owner.pageTitle = (String) message.obj;//任务线程返回的数据

                // A null or empty reply returns before parsing, so no toast is shown for it.
                if (owner.pageTitle == null) {
                    return;
                } else if (owner.pageTitle.equals("")) {
                    return;
                }

                try {
                    owner.responseJson = new JSONObject(owner.pageTitle);
                    LogDetect.b(LogDetect.DataType.specialType, "-01076==：", owner.responseJson);

                    // lastUrl receives the raw value of the "success" key; a missing key throws
                    // JSONException, which is caught below.
                    owner.lastUrl = owner.responseJson.getString("success");

                    String success = owner.responseJson.getString("success");
                    LogDetect.b(LogDetect.DataType.basicType, "01182", "申请成功");

                    // Only the exact string "1" shows the success toast; any other value shows the
                    // failure toast.
                    if (success.equals("1")) {
                        Toast.makeText(owner.context, R.string.apply_sucess, Toast.LENGTH_LONG).show();
                        LogDetect.b(LogDetect.DataType.basicType, "01182", "申请成功");
                    } else {
                        LogDetect.b(LogDetect.DataType.basicType, "01182", "申请失败");
                        Toast.makeText(owner.context, R.string.apply_fail, Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
