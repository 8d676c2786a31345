/*
 * Dispatches results for the recommendation screen to its RecommendFragment3 owner according to
 * msg.what. Code 202 builds a banner header from the received users and starts the page-1 list
 * request on a new thread. Code 204 installs or extends the list adapter from a Page. Code 305
 * picks a user by index and starts an "isone_on_one" request, and code 6 handles the grab-chat
 * reply. Code 301 gates a message action on Util.isrealname and Util.iszhubo, and code 211 reports
 * an application result.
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
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.interface3.UsersRequest;
import com.net.meetu.redirect.resolverB.interface4.agora.host.GukeInfo;
import com.net.meetu.redirect.resolverB.interface4.agora.host.ZhuboActivity;
import com.net.meetu.redirect.resolverC.getset.Page;
import com.net.meetu.redirect.resolverC.getset.UserProfile;
import com.net.meetu.redirect.resolverC.interface4.GlideImageLaoder;
import com.net.meetu.redirect.resolverC.interface4.RecommendListAdapter;
import com.youth.banner.Banner;

import app.adapter.TeamRequest;
import app.call.ui.RejectNoticeHandler;
import app.chat.invite.XmppInviteSender;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息处理器
 */
class ListMessageHandler extends Handler {
    final RecommendFragment3 owner;
    
    ListMessageHandler(RecommendFragment3 fragment) {
        this.owner = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Starts empty, so a reply that fails to parse leaves it unequal to "0" and case 6 shows
        // the failure toast.
        String successFlag="";

        switch (msg.what) {
            case 204:
                Page pageInfo = (Page) msg.obj;

                // pageNumber is the page just delivered and rankingStatus holds the total page
                // count. The bottom-line choices below compare the two.
                owner.pageNumber = pageInfo.getPageNo();
               owner. rankingStatus = pageInfo.getTotlePage();

               // Refreshing stops before the null check, so the spinner ends even when the list is
               // missing.
               owner.refreshLayout.setRefreshing(false);

                ArrayList<UserProfile> totalList = new ArrayList<>();
                totalList = (ArrayList) pageInfo.getList();
                // A null list shows a network-error toast and returns, keeping the earlier list
                // and adapter.
                if (totalList == null) {
                    Toast.makeText(owner.getActivity(), "网络连接异常", Toast.LENGTH_LONG).show();
                    return;
                }
                // Page 1 replaces goddessList and builds a new adapter, while any later page is
                // appended to goddessList.
                if (owner.pageNumber == 1) {

                   owner. goddessList = totalList;

                   owner. recommendAdapter = new RecommendListAdapter(null,owner. context, false,owner. goddessList,owner.messageHandler);
                   owner.recommendAdapter.setHasMore(true);

                    // With a total of 0 or 1 pages, the first page is also the last, so the bottom
                    // line is shown at once.
                    if (owner.rankingStatus == 1 || owner.rankingStatus == 0) {

                       owner.recommendAdapter.setShowBottomLine(true);

                    } else {

                        owner.recommendAdapter.setShowBottomLine(false);
                    }

                   // footerView is the banner view inflated in case 202. The banner appears as the
                   // header only if 202 ran before this page 1 arrives.
                   owner.recommendAdapter.setHeaderView(owner.footerView);
                   // A span count of 1 gives one item per row.
                   owner.gridLayoutManager = new GridLayoutManager(owner.context, 1);
                   owner.recommendList.setLayoutManager(owner.gridLayoutManager);

                   owner.recommendList.setAdapter(owner.recommendAdapter);
                   owner.recommendList.setItemAnimator(new DefaultItemAnimator());

                   owner.recommendList.addOnScrollListener(new LoadMoreScrollListener4(this));

                } else {
                    ArrayList<UserProfile> list = new ArrayList<>();
                    list = (ArrayList) pageInfo.getList();
                    int listSize = list.size();
                    for (int i = 0; i < listSize; i++) {
                       owner. goddessList.add(list.get(i));
                    }

                   owner. recommendAdapter.notifyDataSetChanged();
                   owner. hasMore = true;

                    // Example: with 3 pages in total, page 2 hides the bottom line and page 3
                    // shows it.
                    if (owner.rankingStatus == owner.pageNumber) {

                       owner.recommendAdapter.setShowBottomLine(true);
                    } else {

                       owner. recommendAdapter.setShowBottomLine(false);
                    }
                }
            break;

            case 202:

               owner. userList = (ArrayList)msg.obj;
                if (owner.userList == null) {

                    return;
                }

                // Holds one image per user, in list order, taken from getAvatarUrl.
                final List<String> banerImages = new ArrayList<>();

               owner. footerView = LayoutInflater.from(owner.context).inflate(R.layout.activity_banner, null);

                Banner banner = (Banner) owner.footerView.findViewById(R.id.header);

                for (int i = 0; i < owner.userList.size(); i++) {

                    banerImages.add((owner.userList.get(i)).getAvatarUrl());

                }

                // 设置图片集合
                banner.setImages(banerImages);
                // 设置图片加载器
                banner.setImageLoader(new GlideImageLaoder());
                banner.setBannerAnimation(com.youth.banner.Transformer.Default);
                // Each banner slide stays for 3000 ms before advancing.
                banner.setDelayTime(3000);
                banner.setBackgroundColor(owner.context.getResources().getColor(R.color.black));
                banner.setIndicatorGravity(6);
                banner.start();

                banner.setOnBannerListener(new BannerClickListener4(this));

               // Page 1 of the "kuailiao" request is built with the current Util.userid, and its
               // reply goes to owner.messageHandler.
               owner. requestType = "kuailiao";
               owner.pageNumber = 1;

               owner.requestParams[0] = "" + owner.pageNumber;

               owner.requestParams[1] = Util.userid;

               owner.dataRequest = new TeamRequest(owner.requestType, owner.requestParams, owner.messageHandler);

               // taskRunner.get() supplies the Runnable, so the request runs off this handler's
               // thread and reports back through the handler.
               owner.loadThread = new Thread(owner.dataRequest.taskRunner.get());

               owner.loadThread.start();

                break;

            // "success" equal to "0" opens a chat with selectedUser, which case 305 sets. A call
            // type of 0 opens video mode (GukeInfo mode 1); any other type opens voice mode (2).
            case 6:

                LogDetect.b(LogDetect.DataType.nonbasicType, "01196-" + "msg.obj: ", msg.obj);
                String rtnInfo = (String) msg.obj;
                try {
                    JSONObject jsonRecommend = new JSONObject(rtnInfo);
                    successFlag = jsonRecommend.getString("success");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (successFlag.equals("0")) {

                    //告诉求聊的男用户：已被抢到（类型:价格）
                    new XmppInviteSender(owner.context, owner.selectedUser.getUserId(), owner.selectedUser.getPhoto(), owner.selectedUser.getNickname())
                            .sendGrabChat(owner.selectedUser.getCallType() + "", owner.selectedUser.getPrice(), owner.selectedUser.getUserId());
                    if ("0".equals(owner.selectedUser.getCallType() + "")) {

                        // The start time given to GukeInfo is the current epoch time in
                        // milliseconds, as a string.
                        String time = new Date().getTime() + "";

                        ZhuboActivity.startChat(owner.context, new GukeInfo(owner.selectedUser.getUserId(), owner.selectedUser.getNickname(), owner.selectedUser.getPhoto(), time, 2, 1, owner.selectedUser.getChatType()), new RejectNoticeHandler(owner.getActivity()));

                        Toast.makeText(owner.context, "抢聊成功！进一对一视频模式", Toast.LENGTH_SHORT).show();
                    } else {

                        String time = new Date().getTime() + "";

                        ZhuboActivity.startChat(owner.context, new GukeInfo(owner.selectedUser.getUserId(), owner.selectedUser.getNickname(), owner.selectedUser.getPhoto(), time, 2, 2, owner.selectedUser.getChatType()), new RejectNoticeHandler(owner.getActivity()));
                        Toast.makeText(owner.context, "抢聊成功！进一对一语音模式", Toast.LENGTH_SHORT).show();
                    }
                } else {

                    Toast.makeText(owner.context, "抢聊失败，您慢了一步！", Toast.LENGTH_SHORT).show();
                }

                // The adapter is refreshed 500 ms later on this same thread, whether the grab
                // succeeded or not.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        owner.recommendAdapter.notifyDataSetChanged();

                    }
                }, 500);

                break;

            case 301:

                // msg.obj carries the tapped position in goddessList.
                int index = (int) msg.obj;
                LogDetect.b(LogDetect.DataType.basicType, "01182_301", index);
                String indexStr = index + "";

                owner.goddessList.get(index);

                owner.targetHead = Util.isrealname;


                LogDetect.b(LogDetect.DataType.specialType, "is_realname————is_realname: ", owner.targetHead);
                // targetHead takes Util.isrealname. A value of "0" shows the upgrade popup, "1"
                // goes on to check Util.iszhubo, and any other value does nothing.
                if ("0".equals(owner.targetHead)) {

                    owner.showUpgradePopup(owner.recommendList);
                } else if ("1".equals(owner.targetHead)) {

                    String iszhubo = Util.iszhubo;
                    // Under "1", an iszhubo of "0" shows the VIP popup and "1" opens the letter
                    // popup for the tapped user. Any other value does nothing.
                    if ("0".equals(iszhubo)) {

                        owner.showVipPopup(owner.recommendList);
                    } else if ("1".equals(iszhubo)) {

                        owner.showLetterPopup(owner.recommendList, owner.goddessList.get(index));
                        LogDetect.b(LogDetect.DataType.specialType, "发送消息————target_id: ", "target_id");
                    }
                }

                break;


            case 211:
                String result1 = (String) msg.obj;
                try {
                    owner. userJson = new JSONObject(result1);

                    LogDetect.b(LogDetect.DataType.specialType, "-01076==：", owner.userJson);
                    // A reply without "success" throws JSONException here and ends with a stack
                    // trace and no toast.
                    owner.resultText = owner.userJson.getString("success");

                    String successFlag1 = owner.userJson.getString("success");

                    LogDetect.b(LogDetect.DataType.basicType, "01182", "申请成功");
                    // Only "1" counts as success.
                    if (successFlag1.equals("1")) {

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

            case 305:

                // The index in msg.obj is kept in displayMode and picks the user from goddessList.
                owner.displayMode = (int) msg.obj;

               owner. selectedUser = owner.goddessList.get( owner.displayMode);

                // The request parameters are that user's id and sex, with the sex turned into a
                // string.
                String[] paramss = {owner.goddessList.get(owner.displayMode)
                        .getUserId(),
                        "" + owner.goddessList.get(owner.displayMode).getSex()};

                UsersRequest request = new UsersRequest("isone_on_one", paramss,owner. messageHandler);

                Thread vipThread = new Thread(request.runnable);

                vipThread.start();
                break;
        }
    }
}
