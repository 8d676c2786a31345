/*
 * Handles messages for the grab-chat hall in OnlineHostFragment. Message 2 carries the hall's JSON
 * response, which is parsed into owner.hostList and shown through a ChatListAdapter or the empty
 * view. Message 6 carries the reply to a grab attempt on owner.selectedHost. On a successful grab
 * it notifies the requesting user through XmppInviteSender, starts ZhuboActivity in video or voice
 * mode and then toasts the outcome.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverA.interface4.ChatListAdapter;
import com.net.meetu.redirect.resolverB.interface4.agora.host.GukeInfo;
import com.net.meetu.redirect.resolverB.interface4.agora.host.ZhuboActivity;

import app.call.ui.RejectNoticeHandler;
import app.chat.invite.XmppInviteSender;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

class QiangliaoHandler extends Handler {
    final OnlineHostFragment owner;

    QiangliaoHandler(OnlineHostFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        String text = "";
        super.handleMessage(msg);
        switch (msg.what) {
            case 6:
                LogDetect.log(LogDetect.DataType.nonbasicType, "01196-msg.obj: ", msg.obj);
                String obj = (String) msg.obj;
                String optString = null;
                try {
                    JSONObject object = new JSONObject(obj);
                    // If the body is not JSON or has no "success" key, optString stays null and
                    // the grab is treated as failed.
                    optString = object.getString("success");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only "0" in "success" counts as a won grab.
                if ("0".equals(optString)) {
                    //告诉求聊的男用户：已被抢到（类型:价格）
                    new XmppInviteSender(owner.context, owner.selectedHost.getUser_id(), owner.selectedHost.getUser_photo(), owner.selectedHost.getNickname())
                            .sendGrabChat(owner.selectedHost.getType(), owner.selectedHost.getPrice(), owner.selectedHost.getUser_id());
                    // Type "0" selects video, and any other type, null included, falls through to
                    // voice. The two startChat calls differ only in the sixth GukeInfo argument: 1
                    // here and 2 below.
                    if ("0".equals(owner.selectedHost.getType())) {
                        // 视频进入
                        String userId = String.valueOf(new Date().getTime());
                        ZhuboActivity.startChat(owner.context, new GukeInfo(
                                owner.selectedHost.getUser_id(),
                                owner.selectedHost.getNickname(),
                                owner.selectedHost.getUser_photo(), userId, 2, 1, owner.selectedHost.getPrice()), new RejectNoticeHandler(owner.getActivity()));
                        text = "抢聊成功！进一对一视频模式";
                    } else {
                        // 语音进入
                        String userId = String.valueOf(new Date().getTime());
                        ZhuboActivity.startChat(owner.context, new GukeInfo(
                                owner.selectedHost.getUser_id(),
                                owner.selectedHost.getNickname(),
                                owner.selectedHost.getUser_photo(), userId, 2, 2, owner.selectedHost.getPrice()), new RejectNoticeHandler(owner.getActivity()));
                        text = "抢聊成功！进一对一语音模式";
                    }
                } else {
                    // 抢单失败
                    text = "抢聊失败，您慢了一步！";
                }
                Toast.makeText(owner.context, text, Toast.LENGTH_SHORT).show();
                break;

            case 2:
                LogDetect.log(LogDetect.DataType.specialType, "01196-抢单大厅***********msg: ", msg);
                LogDetect.log(LogDetect.DataType.specialType, "01196-抢单大厅***********msg.obj: ", msg.obj);
                owner.hostList = owner.parseHosts((String) msg.obj);
                // A null result means parsing produced no list, so only a toast is shown; an empty
                // list swaps in the empty view instead.
                if (owner.hostList != null) {
                    if (owner.hostList.size() == 0) {
                        owner.emptyView.setVisibility(View.VISIBLE);
                        owner.listView.setVisibility(View.GONE);
                        // Leaves the switch early so that no adapter is built for an empty list.
                        break;
                    }
                    owner.emptyView.setVisibility(View.GONE);
                    owner.listView.setVisibility(View.VISIBLE);
                    // A new adapter is built on every message 2 and replaces the previous one on
                    // the list.
                    owner.adapter = new ChatListAdapter(owner.context, owner.listView, owner.hostList, owner.refreshHandler);
                    owner.listView.setAdapter(owner.adapter);
                } else {
                    Toast.makeText(owner.context, "没有求聊", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;
        }
    }
}
