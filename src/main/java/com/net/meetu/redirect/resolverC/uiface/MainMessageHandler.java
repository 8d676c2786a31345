/*
 * Applies background request results to a RecommendFragment2 on the handler's thread, choosing the
 * action by msg.what. Code 211 carries an apply response as JSON text and shows a success or
 * failure toast. Code 202 carries the banner list, builds the banner header view and then starts
 * the first 'seactive' page request, passing f.uiHandler as the reply target. Code 201 carries a
 * Page: page 1 creates the list, adapter, grid and scroll listener, and later pages append to
 * them. So 202 has to precede 201 for the header to exist, and page 1 has to precede any later
 * page.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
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

import org.json.JSONException;
import org.json.JSONObject;

class MainMessageHandler extends Handler {
    final RecommendFragment2 f;
    MainMessageHandler(RecommendFragment2 fragment) { this.f = fragment; }
    @Override
    public void handleMessage(Message msg) {
            switch (msg.what) {
                case 211:
                    // The raw response string is stored in userId and then parsed as a JSON
                    // object. Malformed text goes to the catch block, and no toast is shown.
                    f.userId = (String) msg.obj;
                    try {
                        f.responseJson = new JSONObject(f.userId);
                        LogDetect.log(LogDetect.DataType.specialType, "-01076==：",f.responseJson);

                        // getString throws JSONException when the success key is absent, which
                        // also skips both toasts.
                        f.keyword=f.responseJson.getString("success");
                        String c = f.responseJson.getString("success");
                        LogDetect.log(LogDetect.DataType.basicType, "01182", "申请成功");
                        // Only the exact string "1" counts as success; any other value shows the
                        // failure toast.
                        if(c.equals("1"))
                        {
                            Toast.makeText(f.context, R.string.apply_sucess, Toast.LENGTH_LONG).show();
                            LogDetect.log(LogDetect.DataType.basicType, "01182", "申请成功");
                        }
                        else
                        {

                            LogDetect.log(LogDetect.DataType.basicType, "01182", "申请失败");
                            Toast.makeText(f.context, R.string.apply_fail, Toast.LENGTH_LONG).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case 202:

                    // A null list only closes the loading dialog, so neither the banner nor the
                    // first recommend page is loaded.
                    f.bannerItems = (ArrayList<UserProfile>) msg.obj;
                    if(f.bannerItems==null)
                    {
                        Util.getInstance().CloseLoadingDialog();
                        break;
                    }
                    // The inflated banner layout is kept in emptyView because case 201 later
                    // installs it as the adapter's header view.
                    List<Object> images = new ArrayList<Object>();
                    f.emptyView = LayoutInflater.from(f.context).inflate(R.layout.activity_banner, null);
                    Banner banner = f. emptyView.findViewById(R.id.header);

                    // Adds one image entry per banner item, in list order. An empty list still
                    // builds the banner and still starts the page request.
                    for (int i=0;i<f.bannerItems.size();i++)
                    {
                        images.add(f.bannerItems.get(i).getImage());
                    }
                    //设置图片加载器
                    banner.b(images);
                    banner.a(new GlideImageLaoder());
                    //设置banner动画效果
                    banner.a(com.youth.banner.h.a);
                    banner.d(3000);
                    banner.setBackgroundColor(f.context.getResources().getColor(R.color.black));
                    banner.e(6);

                    //banner设置方法全部调用完毕时最后调用
                    banner.b();

                    // pageNumber is reset to 1 here, but the page number inside the reply decides
                    // which branch case 201 takes.
                    f.requestType="seactive";
                    f.vipParams[0]="推荐";
                    f.pageNumber=1;
                    f.vipParams[1]=""+f.pageNumber;
                    f.vipParams[2]=Util.userid;
                    LogDetect.log(LogDetect.DataType.specialType, "-- --params----", f.vipParams[0]);
                    // The request runs on a new thread, which is kept in loadThread, and posts its
                    // result to uiHandler.
                    f.requestTask=new TeamRequest(f.requestType,f.vipParams,f.uiHandler);
                    f.loadThread=new Thread(f.requestTask.taskRunner.get());
                    f.loadThread.start();
                    break;
                case 201:

                    // The loading dialog is closed before the list is checked, so it also closes
                    // when the fetch fails.
                    Util.getInstance().CloseLoadingDialog();
                    Page detailsPage = (Page) msg.obj;

                    // These two values come from the server's Page and overwrite the number set in
                    // case 202. Refreshing is stopped even when the list turns out to be null.
                    f.pageNumber=detailsPage.getPageNo();
                    f.totalPages=detailsPage.getTotlePage();
                    f.refreshLayout.setRefreshing(false);

                    ArrayList<UserProfile> articleDetailses= new ArrayList<>();

                    // A null list is treated as a connection failure: a toast is shown and the
                    // existing list and adapter are left as they were.
                    if(detailsPage.getList()==null)
                    {
                        Toast.makeText(f.getActivity(), R.string.net_con_fail, Toast.LENGTH_LONG).show();
                        break;
                    }
                    if(f.pageNumber==1)
                    {

                        // On a first page, parentHandler gets message 100 when it is set.
                        if(f.parentHandler!=null) {

                            f.parentHandler.sendMessage(f.parentHandler.obtainMessage(100));
                        }
                        // Any reply for page 1 replaces the list and builds a new adapter, a
                        // two-column grid, the header and a scroll listener. This rebuilds the
                        // whole view.
                        f.recommendItems= (ArrayList<UserProfile>) detailsPage.getList();
                        f.recommendAdapter =new ChatListAdapter(null,f.context,false,f.recommendItems);
                        f.recommendAdapter.a(true);
                        // With 0 or 1 total pages there is nothing more to fetch, so true is
                        // passed to setLoading. For example, totalPages 3 passes false.
                        if (f.totalPages == 1 || f.totalPages == 0) {
                            f. recommendAdapter.setLoading(true);

                        } else {
                            f.recommendAdapter.setLoading(false);
                        }
                        f.recommendAdapter.setHeaderView(f.emptyView);

                        f.gridLayoutManager= new GridLayoutManager(f.context, 2);

                        f.recyclerView.setLayoutManager(f.gridLayoutManager);
                        f.recyclerView.setAdapter(f.recommendAdapter);
                        f.recyclerView.setItemAnimator(new DefaultItemAnimator());

                        f.recyclerView.a(new RecommendScrollListener(this));

                    }
                    else
                    {
                        // Later pages append each item to recommendItems in place, so the adapter
                        // built for page 1 sees them. This branch needs that list and adapter to
                        // exist already.
                        ArrayList<UserProfile> temp= new ArrayList<>();
                        List tempList = detailsPage.getList();

                        for (int i=0;i<tempList.size();i++)
                        {
                            f.recommendItems.add((UserProfile) tempList.get(i));
                        }
                        // The footer state is reset to 0 before the adapter is notified and
                        // loadingFlag is set to true. The footer moves to state 1 when the last
                        // page is reached.
                        f.recommendAdapter.setFooterState(0);
                        f.recommendAdapter.d();
                        f.loadingFlag=true;
                        // Example: totalPages 3 and pageNumber 3 takes the last-page path. With
                        // pageNumber 2, false is passed to setLoading, so another page may follow.
                        if(f.totalPages == f.pageNumber)
                        {

                            f. recommendAdapter.setFooterState(1);
                            f.recommendAdapter.setLoading(true);

                        }
                        else
                        {
                            f.recommendAdapter.setLoading(false);
                        }

                    }

                    break;

            }


    }

}
