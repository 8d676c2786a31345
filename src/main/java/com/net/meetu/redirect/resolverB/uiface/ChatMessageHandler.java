/*
 * Dispatches messages posted to the chat screen by its network requests, popups and timers, and
 * turns each one into a change on the ChatActivity_service it was built with. Each case reads
 * msg.obj in the shape its sender uses (a JSON string, an int position or a list of BalanceBean),
 * then updates fields, views or popups on that activity, or starts a follow-up request or call
 * screen. The cases share state through the activity: case 201 stores three threshold values that
 * cases 2015 and 2017 to 2020 later parse and compare, and cases 2000 and 2001 store the message
 * positions that 2019 and 2020 mark. Cases 50 and 60 start once-a-second timers whose counters
 * cases 70 and 80 advance, then stop and reset.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import app.call.ui.CallRequestHandler;
import app.data.model.BalanceBean;
import app.recharge.bills.BlacklistRequest;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.interface3.SxUploadTask;
import com.net.meetu.redirect.resolverB.interface4.agora.guke.GukeActivity;
import com.net.meetu.redirect.resolverB.interface4.agora.guke.ZhuboInfo;
import com.net.meetu.redirect.resolverB.openfire.interface4.ChatSession2;
import com.net.meetu.redirect.resolverC.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Because the cases touch views, toasts and popups, this handler must run on the main thread; the
 * no-argument Handler constructor binds it to the Looper of the thread that creates it.
 */
class ChatMessageHandler extends Handler {
    /**
     * All state the cases read or change lives on this activity; the handler keeps none of its
     * own.
     */
    final ChatActivity_service activity;

    ChatMessageHandler(ChatActivity_service activity) {
        this.activity = activity;
    }

    /**
     * msg.what selects the case, and msg.obj must have the type that case casts to: an unexpected
     * type throws ClassCastException, and a null obj in the int cases throws NullPointerException
     * on unboxing. Unknown what values match no case and do nothing.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // The reply's "status" decides the blacklist label: "1" sets the remove-from-blacklist
            // text and anything else sets the add text. A missing key throws JSONException, which
            // is printed and leaves blacklistState as it was.
            case 20100: {
                String str = (String) msg.obj;
                try {
                    JSONObject obj = new JSONObject(str);
                    LogDetect.log(LogDetect.DataType.specialType, "black：", activity.blacklistState);
                    if ("1".equals(obj.getString("status"))) {
                        activity.blacklistState = "移出黑名单";
                        LogDetect.log(LogDetect.DataType.specialType, "黑名单：", activity.blacklistState);
                    } else {
                        activity.blacklistState = "加入黑名单";
                        LogDetect.log(LogDetect.DataType.specialType, "黑名单：", activity.blacklistState);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }

            // The int in msg.obj is the chosen gift's position, stored on the activity before the
            // reward popup opens.
            case 3001:
                activity.giftPosition = (int) msg.obj;
                activity.showPopupspWindow_dashang(activity.sendButton);
                break;
            // Handles a JSON reply keyed by "success": "1" sends the pending content in the form
            // chosen by chatMode, "-1" tells the user the peer has blacklisted them, and any other
            // value shows a server-error toast.
            case 2016: {
                String str1 = (String) msg.obj;
                try {
                    JSONObject RealTimeReconnectionJson = new JSONObject(str1);
                    if ("1".equals(RealTimeReconnectionJson.getString("success"))) {
                        // Modes 0 to 4 map to input-box text, a host:port string sent as voice, an
                        // upload of the gallery image path, an upload of the camera photo path,
                        // and a video message; any other mode sends nothing.
                        if (activity.chatMode == 0) {
                            String msg1 = activity.inputBox.getText().toString();
                            activity.messageSender.sendPlainText(msg1);
                        } else if (activity.chatMode == 1) {
                            // The voice payload is the session's host and port joined by a colon,
                            // so host "h" and port 80 give "h:80".
                            ChatSession2.HostPort hostPort = activity.chatSession.getHostPort();
                            String msg1 = hostPort.host + ":" + hostPort.port;
                            activity.messageSender.sendVoice(msg1);
                        } else if (activity.chatMode == 2) {
                            // The upload runs asynchronously with the path and an empty second
                            // argument, and its result goes to uploadHandler rather than to this
                            // handler.
                            new SxUploadTask(activity, activity.uploadHandler)
                                    .execute(new String[]{activity.imagePath, ""});
                        } else if (activity.chatMode == 3) {
                            new SxUploadTask(activity, activity.uploadHandler)
                                    .execute(new String[]{activity.cameraPhotoPath, ""});
                        } else if (activity.chatMode == 4) {
                            LogDetect.log(LogDetect.DataType.specialType, "12356", 12356);
                            // The first argument packs priceText and tempText around a "$$"
                            // separator, so "5" and "x" become "5$$x".
                            activity.messageSender.sendVideo(activity.priceText + "$$" + activity.tempText,
                                    activity.chargeText, activity.extraText);
                        }

                    } else if ("-1".equals(RealTimeReconnectionJson.getString("success"))) {
                        ToastUtil.show(activity.getApplicationContext(), "对方已把您拉入黑名单！");
                    } else {
                        ToastUtil.show(activity.getApplicationContext(), "服务器异常！");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;

            // Cases 4000 and 4001 differ only in the second argument passed to showPayWindow, 0 or
            // 1; both store the gift position on the activity first.
            case 4000:
                activity.giftPosition = (int) msg.obj;
                activity.showPayWindow(activity.sendButton, 0, activity.giftPosition);
                break;
            case 4001:
                activity.giftPosition = (int) msg.obj;
                activity.showPayWindow(activity.sendButton, 1, activity.giftPosition);
                break;

            // Starts the first counting display: the int in msg.obj becomes faceOffset, the target
            // count at which case 70 stops.
            case 50:
                int datas = (int) msg.obj;
                LogDetect.log(LogDetect.DataType.nonbasicType, "01160 mes time", datas);
                activity.faceOffset = datas;

                StringBuffer buffer = new StringBuffer();

                // The loop runs faceOffset + 1 times, so an offset of 3 yields four spaces, while
                // a negative offset leaves the buffer empty.
                for (int i = 0; i <= activity.faceOffset; i++) {
                    buffer.insert(0, " ");
                }
                activity.partialBuffer = buffer;
                activity.messageAdapter.enterEditMode();

                // A java.util.TimerTask can be scheduled only once, and a cancelled Timer accepts
                // no new tasks. That is why case 70 nulls both after cancelling them, so that this
                // block builds a fresh pair next time.
                if (activity.heartbeatTimer == null) {
                    activity.heartbeatTimer = new Timer();
                }
                if (activity.sendTask == null) {
                    activity.sendTask = new DelayedSendTask(this);
                }
                // Tick once per second after a one-second delay
                if (activity.heartbeatTimer != null && activity.sendTask != null)
                    activity.heartbeatTimer.schedule(activity.sendTask, 1000, 1000);
                break;

            // Same setup as case 50, but for the second counter: pageIndex is the target at which
            // case 80 stops, textBuffer holds pageIndex + 1 spaces, and reconnectTimer with
            // countdownTask ticks each second.
            case 60: {
                int a1 = (int) msg.obj;
                activity.pageIndex = a1;
                StringBuffer bu = new StringBuffer();

                for (int i = 0; i <= activity.pageIndex; i++) {
                    bu.insert(0, " ");
                }
                activity.textBuffer = bu;
                activity.messageAdapter.enterEditMode();

                if (activity.reconnectTimer == null) {
                    activity.reconnectTimer = new Timer();
                }
                if (activity.countdownTask == null) {
                    activity.countdownTask = new PollTimerTask(this);
                }
                if (activity.reconnectTimer != null && activity.countdownTask != null) {
                    activity.reconnectTimer.schedule(activity.countdownTask, 1000, 1000);
                }

            }
            break;
            // Each message advances the first counter. The two ints are compared through their
            // decimal strings, which matches plain int equality. Until lastPage reaches
            // faceOffset, the view shows lastPage and then increments it. With faceOffset 3, the
            // view shows 0, 1 and 2; on the fourth message lastPage is 3, so the view shows 3 and
            // the counter stops.
            case 70:
                if (Integer.toString(activity.faceOffset)
                        .equals(Integer.toString(activity.lastPage))) {
                    // Cancelling and nulling both the timer and the task lets case 50 build new
                    // ones. The counters return to zero and edit mode ends only after the final
                    // text is set.
                    if (activity.heartbeatTimer != null) {
                        activity.heartbeatTimer.cancel();
                        activity.heartbeatTimer = null;
                    }

                    if (activity.sendTask != null) {
                        activity.sendTask.cancel();
                        activity.sendTask = null;
                    }
                    activity.balanceView
                            .setText(activity.faceOffset + "\'\' " + activity.partialBuffer);
                    activity.messageAdapter.notifyDataSetChanged();
                    activity.lastPage = 0;
                    activity.faceOffset = 0;
                    activity.messageAdapter.exitEditMode();
                } else {
                    // This is a post-increment: the old lastPage is shown, and the field is one
                    // higher afterwards.
                    activity.balanceView.setText(
                            Integer.toString(activity.lastPage++) + "\'\' " + activity.partialBuffer);
                }
                break;

            // Mirror of case 70 for the second counter, with the spaces placed before the number
            // instead of after it. With pageIndex 2 the view shows 0, then 1, then 2 on the third
            // message, at which point the timers stop and both counters return to zero.
            case 80:
                if (Integer.toString(activity.pageIndex)
                        .equals(Integer.toString(activity.lastIndex))) {

                    if (activity.reconnectTimer != null) {
                        activity.reconnectTimer.cancel();
                        activity.reconnectTimer = null;
                    }

                    if (activity.countdownTask != null) {
                        activity.countdownTask.cancel();
                        activity.countdownTask = null;
                    }
                    activity.voiceStatusView
                            .setText(activity.textBuffer + Integer.toString(activity.pageIndex) + "\'\' ");
                    activity.lastIndex = 0;
                    activity.pageIndex = 0;
                    activity.messageAdapter.notifyDataSetChanged();
                    activity.messageAdapter.exitEditMode();
                } else {
                    activity.voiceStatusView.setText(
                            activity.textBuffer + Integer.toString(activity.lastIndex++) + "\'\' ");
                }
                break;
            // Stores the first BalanceBean's K, L and M attributes as chatKey, fromName and
            // lastNote; later elements are ignored. Later cases parse these as ints and compare
            // them against selectedIndex: chatKey in 2015, fromName in 2017 and 2019, and lastNote
            // in 2018 and 2020. An empty list stores "0" in each, so any non-negative value then
            // passes. A null list returns without touching the three.
            case 201:
                activity.pendingItems = (ArrayList<BalanceBean>) msg.obj;
                LogDetect.log(LogDetect.DataType.specialType, "主播资费查询", activity.pendingItems);
                if (activity.pendingItems == null) {
                    return;
                }
                if (activity.pendingItems.size() != 0) {
                    LogDetect.log(LogDetect.DataType.specialType, "主播资费查询： ", "进入list");
                    activity.chatKey = activity.pendingItems.get(0).getAttrK();
                    activity.fromName = activity.pendingItems.get(0).getAttrL();
                    activity.lastNote = activity.pendingItems.get(0).getAttrM();
                } else {
                    activity.chatKey = "0";
                    activity.fromName = "0";
                    activity.lastNote = "0";
                }
                break;
            // Cases 0 to 2 swap the right-hand icon of balanceView, and cases 3 to 5 swap the
            // left-hand icon of voiceStatusView. setCompoundDrawables uses each drawable's
            // existing bounds, so the icons need their bounds set before these messages arrive.
            case 0:
                activity.balanceView.setCompoundDrawables(null, null, activity.faceIcon, null);
                break;
            case 1:
                activity.balanceView.setCompoundDrawables(null, null, activity.voiceIcon, null);
                break;
            case 2:
                activity.balanceView.setCompoundDrawables(null, null, activity.videoIcon, null);
                break;
            case 3:
                activity.voiceStatusView.setCompoundDrawables(activity.giftIcon, null, null, null);
                break;
            case 4:
                activity.voiceStatusView.setCompoundDrawables(activity.pictureIcon, null, null, null);
                break;
            case 5:
                activity.voiceStatusView.setCompoundDrawables(activity.cameraIcon, null, null, null);
                break;
            // Sets the follow label from a "success" flag: "0" gives the follow text and any other
            // value gives the unfollow text, with no toast.
            case 2010: {
                String str2 = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(str2);
                    LogDetect.log(LogDetect.DataType.specialType, "关注：", activity.shareTitle);
                    if ("0".equals(jsonObject.getString("success"))) {
                        activity.shareTitle = "关注";
                        LogDetect.log(LogDetect.DataType.specialType, "关注：", activity.shareTitle);

                    } else {
                        activity.shareTitle = "取消关注";
                        LogDetect.log(LogDetect.DataType.specialType, "关注：", activity.shareTitle);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;
            // Cases 2011 and 2012 both toast the outcome. On success, 2011 sets the follow text
            // and 2012 the unfollow text; on failure, each sets the opposite text.
            case 2011: {
                String str1 = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(str1);
                    LogDetect.log(LogDetect.DataType.specialType, "jsonObject：", jsonObject);
                    if ("1".equals(jsonObject.getString("success"))) {
                        activity.shareTitle = "关注";
                        ToastUtil.show(activity, "操作成功");
                        LogDetect.log(LogDetect.DataType.specialType, "attention：", activity.shareTitle);

                    } else {
                        activity.shareTitle = "取消关注";
                        ToastUtil.show(activity, "操作失败");
                        LogDetect.log(LogDetect.DataType.specialType, "attention：", activity.shareTitle);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;
            case 2012: {
                String str1 = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(str1);
                    LogDetect.log(LogDetect.DataType.specialType, "jsonObject：", jsonObject);
                    if ("1".equals(jsonObject.getString("success"))) {
                        activity.shareTitle = "取消关注";
                        LogDetect.log(LogDetect.DataType.specialType, "attention：", activity.shareTitle);
                        ToastUtil.show(activity, "操作成功");
                    } else {
                        activity.shareTitle = "关注";
                        ToastUtil.show(activity, "操作失败");
                        LogDetect.log(LogDetect.DataType.specialType, "attention：", activity.shareTitle);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;
            // Same shape for the blacklist label: 2013 sets the remove text on success and the add
            // text on failure, and 2014 does the reverse. As in case 20100, a missing key leaves
            // the label untouched.
            case 2013: {
                String str1 = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(str1);
                    LogDetect.log(LogDetect.DataType.specialType, "jsonObject：", jsonObject);
                    if ("1".equals(jsonObject.getString("success"))) {
                        activity.blacklistState = "移出黑名单";
                        LogDetect.log(LogDetect.DataType.specialType, "black：", activity.blacklistState);
                        ToastUtil.show(activity, "操作成功");

                    } else {
                        activity.blacklistState = "加入黑名单";
                        LogDetect.log(LogDetect.DataType.specialType, "black：", activity.blacklistState);
                        ToastUtil.show(activity, "操作失败");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;
            case 2014: {
                String str1 = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(str1);

                    LogDetect.log(LogDetect.DataType.specialType, "jsonObject：", jsonObject);
                    if ("1".equals(jsonObject.getString("success"))) {
                        activity.blacklistState = "加入黑名单";
                        LogDetect.log(LogDetect.DataType.specialType, "black：", activity.blacklistState);
                        ToastUtil.show(activity, "操作成功");

                    } else {
                        activity.blacklistState = "移出黑名单";
                        LogDetect.log(LogDetect.DataType.specialType, "black：", activity.blacklistState);
                        ToastUtil.show(activity, "操作失败");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;

            // Store the tapped message position in payTypeIndex or pendingPosition before
            // querying. Cases 2019 and 2020 read these to mark that message, so they must still
            // point into activity.messages when the reply arrives.
            case 2000:
                activity.payTypeIndex = (int) msg.obj;
                activity.queryBalance3();
                break;
            case 2001:
                activity.pendingPosition = (int) msg.obj;
                activity.queryBalance4();
                break;
            // Gate for a paid message: attribute N of the first bean is kept in selectedIndex and
            // compared with chatKey from case 201. A value of 10 against a chatKey of 8 passes and
            // fires the "message_one_pay" request; 5 against 8 opens the charge popup instead.
            case 2015:
                activity.pendingItems = (ArrayList<BalanceBean>) msg.obj;
                LogDetect.log(LogDetect.DataType.specialType, "男号金币余额查询", activity.pendingItems);

                if (activity.pendingItems == null) {
                    return;
                }
                if (activity.pendingItems.size() != 0) {
                    LogDetect.log(LogDetect.DataType.specialType, "男号金币余额查询： ", "进入list");
                    activity.selectedIndex = Integer.parseInt(activity.pendingItems.get(0).getAttrN());

                    LogDetect.log(LogDetect.DataType.specialType, "男号金币余额查询： ", activity.selectedIndex);
                    // Modes 0 and 1 skip the membership check. Other modes first require Util.vip
                    // to differ from "0"; otherwise the VIP popup opens and no payment request is
                    // made.
                    if (activity.chatMode != 0 && activity.chatMode != 1) {
                        if (!"0".equals(Util.vip)) {
                            if (activity.selectedIndex >= Integer.parseInt(activity.chatKey)) {
                                LogDetect.log(LogDetect.DataType.specialType, "男号金币余额查询bala", activity.selectedIndex);
                                // The pay request runs on a new plain thread with userId and
                                // peerId, and its reply goes to balanceHandler, not here. A
                                // non-numeric chatKey makes Integer.parseInt throw
                                // NumberFormatException, which this handler does not catch.
                                String[] params = {activity.userId, activity.peerId};
                                BlacklistRequest r = new BlacklistRequest("message_one_pay", params, activity.balanceHandler);
                                Thread th = new Thread(r.task);
                                th.start();
                            } else {
                                activity.showPopupspWindow_charge(activity.sendButton);
                            }
                        } else {
                            activity.showPopupspWindow_vip(activity.sendButton);
                        }
                    } else {
                        if (activity.selectedIndex >= Integer.parseInt(activity.chatKey)) {
                            LogDetect.log(LogDetect.DataType.specialType, "男号金币余额查询bala", activity.selectedIndex);
                            String[] params = {activity.userId, activity.peerId};
                            BlacklistRequest r = new BlacklistRequest("message_one_pay", params, activity.balanceHandler);
                            Thread th = new Thread(r.task);
                            th.start();
                        } else {
                            activity.showPopupspWindow_charge(activity.sendButton);
                        }

                    }
                }
                break;
            // Call path logged as video: it proceeds when attribute N of the first bean is at
            // least fromName, and passes 1, 1 and fromName as ZhuboInfo's last three arguments. An
            // empty or null list does nothing.
            case 2017:
                activity.queuedItems = (ArrayList<BalanceBean>) msg.obj;
                LogDetect.log(LogDetect.DataType.specialType, "金币余额666---Handler", activity.pendingItems);

                if (activity.queuedItems != null) {
                    if (activity.queuedItems.size() != 0) {
                        activity.selectedIndex = Integer.parseInt(activity.queuedItems.get(0).getAttrN());
                        String balance = activity.queuedItems.get(0).getAttrI();
                        LogDetect.log(LogDetect.DataType.specialType, "金币余额666---balance", activity.selectedIndex);

                        activity.unreadCount = activity.queuedItems.get(0).getAttrO();
                        LogDetect.log(LogDetect.DataType.specialType, "is_online---状态", activity.unreadCount);

                        if (activity.selectedIndex >= Integer.parseInt(activity.fromName)) {
                            if ("4".equals(activity.unreadCount)) {
                                Toast toast = Toast.makeText(activity.getApplicationContext(), "对方正在通话中!", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            } else {
                                if ("1".equals(balance)) {
                                    Toast toast = Toast.makeText(activity.getApplicationContext(), "您已被对方拉入黑名单", Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                } else {
                                    LogDetect.log(LogDetect.DataType.specialType, "1对1----------", "1对1视频-----------");
                                    // The current time in milliseconds, as a decimal string, goes
                                    // into ZhuboInfo, and a CallRequestHandler for this activity
                                    // is handed to GukeActivity along with it.
                                    String t = "" + new Date().getTime();
                                    ZhuboInfo zi = new ZhuboInfo(activity.peerId, activity.peerName, activity.peerPhoto, t, 1, 1, activity.fromName);
                                    CallRequestHandler rb = new CallRequestHandler(activity);
                                    GukeActivity.startWithCallback(activity, zi, rb);
                                }

                            }
                        } else {
                            // Below the threshold, the charge popup opens anchored at
                            // callAnchorView.
                            activity.showPopupspWindow_charge(activity.callAnchorView);
                        }
                    }
                }
                break;
            // Same flow as 2017 for the path logged as voice: lastNote is the threshold, and
            // ZhuboInfo gets 2 instead of 1 as its sixth argument.
            case 2018:
                activity.queuedItems = (ArrayList<BalanceBean>) msg.obj;
                LogDetect.log(LogDetect.DataType.specialType, "金币余额666---Handler", activity.pendingItems);

                if (activity.queuedItems != null) {
                    if (activity.queuedItems.size() != 0) {
                        activity.selectedIndex = Integer.parseInt(activity.queuedItems.get(0).getAttrN());
                        String balance = activity.queuedItems.get(0).getAttrI();
                        LogDetect.log(LogDetect.DataType.specialType, "金币余额666---balance", activity.selectedIndex);

                        activity.unreadCount = activity.queuedItems.get(0).getAttrO();
                        LogDetect.log(LogDetect.DataType.specialType, "is_online---状态", activity.unreadCount);

                        if (activity.selectedIndex >= Integer.parseInt(activity.lastNote)) {
                            if ("4".equals(activity.unreadCount)) {
                                Toast toast = Toast.makeText(activity.getApplicationContext(), "对方正在通话中!", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            } else {
                                if ("1".equals(balance)) {
                                    Toast toast = Toast.makeText(activity.getApplicationContext(), "您已被对方拉入黑名单", Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                } else {
                                    LogDetect.log(LogDetect.DataType.specialType, "1对1----------", "1对1语音-----------");
                                    String t = "" + new Date().getTime();
                                    ZhuboInfo zi = new ZhuboInfo(activity.peerId, activity.peerName, activity.peerPhoto, t, 1, 2, activity.lastNote);
                                    CallRequestHandler rb = new CallRequestHandler(activity);
                                    GukeActivity.startWithCallback(activity, zi, rb);
                                }

                            }
                        } else {
                            activity.showPopupspWindow_charge(activity.callAnchorView);
                        }
                    }
                }
                break;
            // Like 2017, but only when Util.gender equals "男"; otherwise nothing happens. Before
            // the call starts, the message at payTypeIndex gets bak1 "1" in two places: through
            // historyLoader, keyed by its id as a string, and in the in-memory list. The adapter
            // then refreshes.
            case 2019:

                activity.queuedItems = (ArrayList<BalanceBean>) msg.obj;
                LogDetect.log(LogDetect.DataType.specialType, "金币余额666---Handler", activity.pendingItems);

                if (activity.queuedItems != null) {
                    if (activity.queuedItems.size() != 0) {
                        activity.selectedIndex = Integer.parseInt(activity.queuedItems.get(0).getAttrN());
                        LogDetect.log(LogDetect.DataType.specialType, "金币余额666---balance", activity.selectedIndex);
                        activity.unreadCount = activity.queuedItems.get(0).getAttrO();
                        String balance = activity.queuedItems.get(0).getAttrI();
                        LogDetect.log(LogDetect.DataType.specialType, "is_online---状态", activity.unreadCount);

                        if ("男".equals(Util.gender)) {
                            if (activity.selectedIndex >= Integer.parseInt(activity.fromName)) {
                                if ("4".equals(activity.unreadCount)) {
                                    Toast toast = Toast.makeText(activity.getApplicationContext(), "对方正在通话中!", Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                } else {
                                    if ("1".equals(balance)) {
                                        Toast toast = Toast.makeText(activity.getApplicationContext(), "您已被对方拉入黑名单", Toast.LENGTH_SHORT);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();
                                    } else {
                                        LogDetect.log(LogDetect.DataType.specialType, "1对1----------", "1对1视频-----------");
                                        // An index outside messages throws
                                        // IndexOutOfBoundsException here, before the call screen
                                        // opens.
                                        activity.historyLoader.updateBak1(activity.messages.get(activity.payTypeIndex).getMsgId() + "");
                                        activity.messages.get(activity.payTypeIndex).setBak1("1");
                                        activity.messageAdapter.notifyDataSetChanged();
                                        String t = "" + new Date().getTime();
                                        ZhuboInfo zi = new ZhuboInfo(activity.peerId, activity.peerName, activity.peerPhoto, t, 1, 1, activity.fromName);
                                        CallRequestHandler rb = new CallRequestHandler(activity);
                                        GukeActivity.startWithCallback(activity, zi, rb);
                                    }

                                }
                            } else {
                                activity.showPopupspWindow_charge(activity.callAnchorView);
                            }
                        }
                    }
                }
                break;

            // Voice counterpart of 2019: it uses the same gender gate, lastNote as the threshold,
            // pendingPosition as the message to mark, and voiceCallAnchorView as the anchor for
            // the charge popup.
            case 2020:
                activity.queuedItems = (ArrayList<BalanceBean>) msg.obj;

                LogDetect.log(LogDetect.DataType.specialType, "金币余额666---Handler", activity.pendingItems);
                if (activity.queuedItems != null) {

                    if (activity.queuedItems.size() != 0) {
                        activity.selectedIndex = Integer.parseInt(activity.queuedItems.get(0).getAttrN());
                        LogDetect.log(LogDetect.DataType.specialType, "金币余额666---balance", activity.selectedIndex);

                        activity.unreadCount = activity.queuedItems.get(0).getAttrO();
                        String balance = activity.queuedItems.get(0).getAttrI();
                        LogDetect.log(LogDetect.DataType.specialType, "is_online---状态", activity.unreadCount);
                        if ("男".equals(Util.gender)) {
                            if (activity.selectedIndex >= Integer.parseInt(activity.lastNote)) {
                                if ("4".equals(activity.unreadCount)) {
                                    Toast toast = Toast.makeText(activity.getApplicationContext(), "对方正在通话中!", Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                } else {
                                    if ("1".equals(balance)) {
                                        Toast toast = Toast.makeText(activity.getApplicationContext(), "您已被对方拉入黑名单", Toast.LENGTH_SHORT);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();
                                    } else {
                                        activity.historyLoader.updateBak1(activity.messages.get(activity.pendingPosition).getMsgId() + "");
                                        activity.messages.get(activity.pendingPosition).setBak1("1");
                                        activity.messageAdapter.notifyDataSetChanged();
                                        LogDetect.log(LogDetect.DataType.specialType, "1对1----------", "1对1语音-----------");
                                        String t = "" + new Date().getTime();
                                        ZhuboInfo zi = new ZhuboInfo(activity.peerId, activity.peerName, activity.peerPhoto, t, 1, 2, activity.lastNote);
                                        CallRequestHandler rb = new CallRequestHandler(activity);
                                        GukeActivity.startWithCallback(activity, zi, rb);
                                    }
                                }

                            } else {

                                activity.showPopupspWindow_charge(activity.voiceCallAnchorView);
                            }
                        }
                    }

                }

                break;
        }
    }
}
