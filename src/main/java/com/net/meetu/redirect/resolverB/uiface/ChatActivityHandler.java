/*
 * Reacts to messages posted to the chat screen's handler, choosing the work by msg.what and
 * reading or writing fields and views of the ChatActivity_KF it wraps. Codes 0 to 5 swap the
 * voice-bubble animation frames. Codes 50, 60, 70 and 80 run a per-second duration label for the
 * local and the remote voice clip on a pair of Timer objects. The remaining codes take server
 * replies, either JSON strings or lists of BalanceBean, and use them to update rates, balance,
 * follow and blacklist labels, send pending content, or start a one-to-one call through
 * GukeActivity. Several codes depend on earlier ones: 201 fills videoRate and voiceRate, which
 * 2017 to 2020 parse as integers, and 2030 and 2016 act on the sendType that 2000, 2001 or other
 * code set beforehand.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.AutoMessage;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.interface3.SxUploadTask;
import com.net.meetu.redirect.resolverB.interface4.agora.guke.GukeActivity;
import com.net.meetu.redirect.resolverB.interface4.agora.guke.ZhuboInfo;
import com.net.meetu.redirect.resolverB.openfire.interface4.ChatSession2;
import com.net.meetu.redirect.resolverC.util.ToastUtil;
import app.call.ui.CallRequestHandler;
import app.chat.invite.XmppInviteSender;
import app.data.model.BalanceBean;
import app.recharge.bills.BlacklistRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
 * creates it; that thread must be the main thread, because every case touches views, adapters or
 * toasts directly.
 */
class ChatActivityHandler extends Handler {
    /**
     * The handler keeps no state of its own; each case works through this activity's fields, so
     * these values are shared with the activity and its other callbacks.
     */
    final ChatActivity_KF activity;
    ChatActivityHandler(ChatActivity_KF activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Each case casts msg.obj to the type it expects: a String, an Integer position or an
        // ArrayList of BalanceBean. A message posted with the wrong object type throws
        // ClassCastException on the main thread. A return inside a case has the same effect as
        // break, since nothing follows the switch.
        switch (msg.what) {

            // Cases 0 to 2 put one of three frames in the right-hand drawable slot of the local
            // voice bubble. Cases 3 to 5 do the same in the left-hand slot of the remote bubble.
            // Sending the codes in turn cycles the animation.
            case 0:
                activity.myVoiceView.setCompoundDrawables(null, null, activity.myVoiceFrame1, null);
                break;

            case 1:
                activity.myVoiceView.setCompoundDrawables(null, null, activity.myVoiceFrame2, null);
                break;

            case 2:
                activity.myVoiceView.setCompoundDrawables(null, null, activity.myVoiceFrame3, null);
                break;

            case 3:
                activity.otherVoiceView.setCompoundDrawables(activity.otherVoiceFrame1, null, null, null);
                break;

            case 4:
                activity.otherVoiceView.setCompoundDrawables(activity.otherVoiceFrame2, null, null, null);
                break;

            case 5:
                activity.otherVoiceView.setCompoundDrawables(activity.otherVoiceFrame3, null, null, null);
                break;

            // The gift content comes in obj and a numeric sort value comes in arg1. String
            // concatenation turns that value into text, for example 3 into "3", before sendGift.
            case 40:
                String content = (String) msg.obj;
                int sort = msg.arg1;
                activity.messageSender.sendGift(content, sort + "");
                break;

            case 41:
                // This cast sits outside the try, so a non-Integer obj still throws. Only a bad
                // list index, or a failure in the setter or the adapter refresh, is swallowed. A
                // valid index gets bak6 set to "0" and the list redrawn.
                int msgid = (Integer) msg.obj;
                try {
                    activity.messageList.get(msgid).setBak6("0");
                    activity.adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // 位置无效时忽略
                }
                break;

            case 50:   //本方语音计时
                // The loop runs from 0 to the duration inclusive and adds one space each pass. A
                // 3-second clip therefore gets 4 spaces of padding, so the bubble label grows with
                // the clip length.
                int sec1 = (Integer) msg.obj;
                activity.myVoiceSeconds = sec1;
                LogDetect.log(LogDetect.DataType.nonbasicType,"01160 mes time", sec1);
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i <= activity.myVoiceSeconds; i++) {
                    sb.insert(0, " ");
                }
                activity.myVoicePadding = sb;
                activity.adapter.enterEditMode();
                // A count still running is cancelled and each start gets a fresh pair, because a
                // cancelled Timer cannot schedule again and Timer.schedule rejects a task that was
                // already scheduled. Case 70 cancels and clears both once the count ends.
                if (activity.myVoiceTimer != null) {
                    activity.myVoiceTimer.cancel();
                }
                activity.myVoiceTimer = new Timer();
                activity.myVoiceTask = new TimerMessageTask(this);
                // Elapsed is reset so the tick in case 70 counts up from zero. With a one-second
                // delay and a one-second period, the first tick comes one second after start.
                // Timer runs its tasks on its own background thread, not on the main thread.
                activity.myVoiceElapsed = 0;
                activity.myVoiceTimer.schedule(activity.myVoiceTask, 1000, 1000);
                break;

            case 60:    //对方语音计时
                // This mirrors case 50 for the remote clip. The padding length is the remote
                // duration plus one, and it goes into otherVoicePadding for case 80 to use.
                int sec2 = (Integer) msg.obj;
                activity.otherVoiceSeconds = sec2;
                StringBuffer sbY = new StringBuffer();
                for (int i = 0; i <= activity.otherVoiceSeconds; i++) {
                    sbY.insert(0, " ");
                }
                activity.otherVoicePadding = sbY;
                activity.adapter.enterEditMode();
                // Same lifecycle as the own timer. Case 80 cancels both and nulls them once the
                // count ends.
                if (activity.otherVoiceTimer != null) {
                    activity.otherVoiceTimer.cancel();
                }
                activity.otherVoiceTimer = new Timer();
                // The remote counter uses a separate Timer, task and elapsed field. A local clip
                // and a remote clip can therefore count at the same time without resetting each
                // other.
                activity.otherVoiceTask = new HeartbeatTimerTask(this);
                activity.otherVoiceElapsed = 0;
                activity.otherVoiceTimer.schedule(activity.otherVoiceTask, 1000, 1000);
                break;

            case 70:  //本方语音每秒刷新
                // Both numbers are turned into strings before comparing, which gives the same
                // result as comparing the ints. For a 3-second clip, the ticks show 0'', 1'' and
                // 2'', because the post-increment shows the value and then bumps it. The fourth
                // tick finds elapsed equal to 3 and takes this branch. A 0-second clip ends on its
                // first tick.
                if (Integer.toString(activity.myVoiceSeconds).equals(Integer.toString(activity.myVoiceElapsed))) {

                    // Cancelling the Timer stops any later runs, and nulling both fields lets the
                    // next case 50 see that no count is running. The task is also cancelled
                    // separately, in case the Timer reference was already cleared.
                    if (activity.myVoiceTimer != null) {
                        activity.myVoiceTimer.cancel();
                        activity.myVoiceTimer = null;
                    }

                    if (activity.myVoiceTask != null) {
                        activity.myVoiceTask.cancel();
                        activity.myVoiceTask = null;
                    }

                    // The final label shows the full duration, then two apostrophes as the seconds
                    // mark, then the padding. Both counters go back to zero, and exitEditMode
                    // closes the enterEditMode call that case 50 opened.
                    activity.myVoiceView.setText(String.valueOf(activity.myVoiceSeconds) + "''" + " " + String.valueOf(activity.myVoicePadding));
                    activity.adapter.notifyDataSetChanged();
                    activity.myVoiceElapsed = 0;
                    activity.myVoiceSeconds = 0;
                    activity.adapter.exitEditMode();
                } else {
                    // This shows the current elapsed value and then increments it, so the label
                    // lags the stored count by one until the end branch shows the full duration.
                    activity.myVoiceView.setText(Integer.toString(activity.myVoiceElapsed++) + "''" + " " + activity.myVoicePadding);
                }
                break;

            case 80:  //对方语音每秒刷新
                // This is the remote version of case 70. The padding goes before the number, so
                // the label grows on the left-hand side. It ends when elapsed equals
                // otherVoiceSeconds and resets both counters to zero.
                if (Integer.toString(activity.otherVoiceSeconds).equals(Integer.toString(activity.otherVoiceElapsed))) {
                    if (activity.otherVoiceTimer != null) {
                        activity.otherVoiceTimer.cancel();
                        activity.otherVoiceTimer = null;
                    }

                    if (activity.otherVoiceTask != null) {
                        activity.otherVoiceTask.cancel();
                        activity.otherVoiceTask = null;
                    }

                    // The end label puts the padding first and then the full duration. The adapter
                    // is refreshed and exitEditMode is called only after both counters are
                    // cleared.
                    activity.otherVoiceView.setText(String.valueOf(activity.otherVoicePadding) + Integer.toString(activity.otherVoiceSeconds) + "''" + " ");
                    activity.otherVoiceElapsed = 0;
                    activity.otherVoiceSeconds = 0;
                    activity.adapter.notifyDataSetChanged();

                    activity.adapter.exitEditMode();
                } else {
                    activity.otherVoiceView.setText(activity.otherVoicePadding + Integer.toString(activity.otherVoiceElapsed++) + "''" + " ");
                }
                break;

            case 170://应答回复
                // The reply string is handed to AutoMessage.OnAskRsp, which returns a numeric ask
                // id. That id is attached to a fresh invite for the current chat partner, built
                // from the inviteContent and inviteType stored on the activity.
                String xmlParam170 = (String) msg.obj;
                LogDetect.log(LogDetect.DataType.specialType,"应答回复", xmlParam170);
                long askId170 = AutoMessage.OnAskRsp(xmlParam170);

                XmppInviteSender xinvitesender = new XmppInviteSender(activity.getApplicationContext(), activity.targetUserId, activity.targetAvatar, activity.targetName);
                xinvitesender.sendInviteAt(activity.inviteContent, activity.inviteType + "", askId170);
                break;
            case 201://主播资费查询结果
                // The list is stored before the null check, so a null reply replaces any earlier
                // resultList with null and returns without calling onRatesLoaded. Only the first
                // element is read; any extra entries are ignored.
                activity.resultList = (ArrayList<BalanceBean>) msg.obj;
                LogDetect.log(LogDetect.DataType.specialType,"主播资费查询", activity.resultList);
                if (activity.resultList == null) {
                    return;
                }
                if (activity.resultList.size() != 0) {
                    LogDetect.log(LogDetect.DataType.specialType,"主播资费查询： ", "进入list");
                    activity.chargeType = activity.resultList.get(0).getAttrK();

                    // The video and voice rates are later passed to Integer.parseInt in cases 2017
                    // to 2020. They must therefore be integer strings, or those cases throw
                    // NumberFormatException.
                    activity.videoRate = activity.resultList.get(0).getAttrL();
                    activity.voiceRate = activity.resultList.get(0).getAttrM();
                } else {
                    // An empty reply sets the charge type and both rates to "0". A balance of zero
                    // or more then meets the rate check in the call cases, and onRatesLoaded still
                    // runs.
                    activity.chargeType = "0";

                    activity.videoRate = "0";
                    activity.voiceRate = "0";
                }
                activity.onRatesLoaded();
                break;
            case 2000: {    //发起视频
                // The message position and sendType 5 are stored before the gender check. They
                // stay set even when the user is not "男" and no call starts. Case 2019 later reads
                // videoMsgPosition.
                activity.videoMsgPosition = (Integer) msg.obj;
                activity.sendType = 5;

                if (!"男".equals(Util.gender)) {
                    return;
                }

                LogDetect.log(LogDetect.DataType.specialType,"1对1----------","1对1视频-----------");
                // The call id is the current time in milliseconds as a string. Two calls started
                // in the same millisecond would share an id.
                String uuid = "" + (new Date().getTime());//当前毫秒时间
                // This call and case 2001 pass the same arguments except the sixth one, which is 1
                // here and 2 there, and the rate: videoRate here, voiceRate there.
                ZhuboInfo zhuboInfo = new ZhuboInfo(activity.targetUserId, activity.targetName, activity.targetAvatar, uuid, 1, 1, activity.videoRate);

                // A new CallRequestHandler bound to the activity is created for each call and
                // passed as the callback for this call only.
                CallRequestHandler callRequestListener = new CallRequestHandler(activity);
                GukeActivity.startPushedCallWithCallback(activity, zhuboInfo, callRequestListener);
                break;
            }
            case 2001: {    //发起语音
                // This is the voice version of case 2000. It stores voiceMsgPosition for case 2020
                // and sets sendType to 6, even when the gender check then returns.
                activity.voiceMsgPosition = (Integer) msg.obj;
                activity.sendType = 6;

                if (!"男".equals(Util.gender)) {
                    return;
                }

                LogDetect.log(LogDetect.DataType.specialType,"1对1----------","1对1语音-----------");
                String uuid1 = "" + (new Date().getTime());//当前毫秒时间
                ZhuboInfo zhuboInfo1 = new ZhuboInfo(activity.targetUserId, activity.targetName, activity.targetAvatar, uuid1, 1, 2, activity.voiceRate);

                CallRequestHandler callRequestListener1 = new CallRequestHandler(activity);
                GukeActivity.startPushedCallWithCallback(activity, zhuboInfo1, callRequestListener1);
                break;
            }
            case 20100:    //黑名单状态
                // A status of "1" makes the menu offer to cancel the blacklist, and any other
                // value makes it offer to add. If the status key is missing, getString throws
                // JSONException, the label stays as it was, and the first log shows the old value.
                String xmlParam20100 = (String) msg.obj;

                try {
                    JSONObject json = new JSONObject(xmlParam20100);
                    LogDetect.log(LogDetect.DataType.specialType,"black：", activity.blacklistMenuText);
                    if ("1".equals(json.getString("status"))) {
                        activity.blacklistMenuText = activity.getString(R.string.addtoblacklist_menu_cancel);
                    } else {
                        activity.blacklistMenuText = activity.getString(R.string.addtoblacklist_menu);
                    }
                    LogDetect.log(LogDetect.DataType.specialType,"黑名单：", activity.blacklistMenuText);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                break;
            case 2030: //发送消息前的校验结果
                // This case runs after the send check. On success, sendType picks what is sent: 0
                // sends the typed text, 1 sends the chat session's host and port as "host:port", 2
                // sends the image at voicePath, and 3 sends the image at mediaPath. Any other
                // sendType, such as 5 or 6, sends nothing here.
                String xmlParam2030 = (String) msg.obj;
                try {
                    JSONObject json = new JSONObject(xmlParam2030);
                    if ("1".equals(json.getString("success"))) {
                        if (activity.sendType == 0) {
                            String contentx = activity.inputEdit.getText().toString();
                            activity.messageSender.sendPlainText(contentx);
                        } else if (activity.sendType == 1) {
                            ChatSession2.HostPort hostPort = activity.chatSession.getHostPort();
                            activity.messageSender.sendVoice(hostPort.host + ":" + hostPort.port);
                        } else {
                            if (activity.sendType == 2) {
                                // When the partner is a customer-service uid, the file is also
                                // uploaded with SxUploadTask, with an empty second argument. The
                                // image message is sent in both cases, so for that partner this
                                // path produces both the upload and the image message.
                                if (Util.getInstance().IsKeFuUid(activity.targetUserId)) {
                                    new SxUploadTask(activity, activity.uploadCallback).execute(new String[]{activity.voicePath, ""});
                                }
                                activity.messageSender.sendImage(activity.voicePath, activity.photoCharge);
                            } else if (activity.sendType == 3) {
                                if (Util.getInstance().IsKeFuUid(activity.targetUserId)) {
                                    new SxUploadTask(activity, activity.uploadCallback).execute(new String[]{activity.mediaPath, ""});
                                }
                                activity.messageSender.sendImage(activity.mediaPath, activity.photoCharge);
                            }
                        }
                    } else {
                        // Any success value other than "1", including a missing key that reads as
                        // something else, shows the generic network-failure toast.
                        ToastUtil.show(activity.getApplicationContext(), activity.getString(R.string.netservice_fail));
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                break;
            case 3001:  //打赏按钮触发
                // The tapped message position is stored first, because the popup and later cases
                // read selectedPosition rather than the message.
                activity.selectedPosition = (Integer) msg.obj;
                activity.showPopupspWindow_dashang(activity.anchorView);
                break;
            case 2031:
                // A null or empty list returns at once, leaving the balance unchanged. attrN must
                // be an integer string; otherwise parseInt throws on the main thread.
                activity.resultList = (ArrayList<BalanceBean>) msg.obj;
                LogDetect.log(LogDetect.DataType.specialType,"男号金币余额查询", activity.resultList);
                if (activity.resultList == null) {
                    return;
                }
                if (activity.resultList.size() == 0) {
                    return;
                }
                activity.balance = Integer.parseInt(activity.resultList.get(0).getAttrN());
                // Only a strictly positive balance starts the paid request. A balance of exactly 0
                // goes to the balance popup, in mode 1. The request runs on a new thread and
                // reports to payHandler, not to this handler.
                if (activity.balance > 0) {
                    LogDetect.log(LogDetect.DataType.specialType,"男号金币余额查询bala", activity.balance);

                    String describe = "message_one_payrb";
                    String[] paramslist = new String[]{activity.myUserId, activity.targetUserId, "1"};
                    BlacklistRequest blacklistRequest = new BlacklistRequest(describe, paramslist, activity.payHandler);
                    new Thread(blacklistRequest.task).start();
                } else {
                    activity.showBalancePopup(activity.anchorView, 1);
                }
                break;
            case 4000:
                // Codes 4000 and 4001 open the same operation popup for the stored position, with
                // mode 0 and mode 1 respectively.
                activity.selectedPosition = (Integer) msg.obj;
                activity.showOperationPopup(activity.anchorView, 0, activity.selectedPosition);
                break;
            case 4001:
                activity.selectedPosition = (Integer) msg.obj;
                activity.showOperationPopup(activity.anchorView, 1, activity.selectedPosition);
                break;
            case 5000:
                // This stores the position and opens the position popup at anchorView, the same
                // anchor that the other popup cases use.
                activity.selectedPosition = (Integer) msg.obj;
                activity.showPositionPopup(activity.anchorView, activity.selectedPosition);
                break;
            case 5001:    //标记为已读
                // The read flag is written to the database first and then to the in-memory
                // message. No adapter refresh is requested here, so the row only looks different
                // the next time it is redrawn.
                activity.selectedPosition = (Integer) msg.obj;
                activity.messageDao.updateIsReaded(activity.messageList.get(activity.selectedPosition).getMsgId(), "1");
                activity.messageList.get(activity.selectedPosition).setIsReaded("1");
                break;
            case 2010:    //关注状态查询结果
                // A success of "0" makes the menu offer to follow. Any other value, including "1",
                // makes it offer to cancel the follow. The first log prints the label from before
                // the update.
                String xmlParam = (String) msg.obj;
                try {
                    JSONObject json = new JSONObject(xmlParam);
                    LogDetect.log(LogDetect.DataType.specialType,"关注：", activity.attentionMenuText);
                    if ("0".equals(json.getString("success"))) {
                        activity.attentionMenuText = activity.getString(R.string.atttention_menu);
                    } else {
                        activity.attentionMenuText = activity.getString(R.string.atttention_menu_cancel);
                    }
                    LogDetect.log(LogDetect.DataType.specialType,"关注：", activity.attentionMenuText);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 2011:
                // A success of "1" sets the follow label and shows the success toast. Any other
                // value sets the cancel label and shows the failure toast. Case 2012 maps the same
                // outcomes to the opposite labels.
                String xmlParam1 = (String) msg.obj;
                try {
                    JSONObject json = new JSONObject(xmlParam1);
                    LogDetect.log(LogDetect.DataType.specialType,"jsonObject：", json);

                    if ("1".equals(json.getString("success"))) {
                        activity.attentionMenuText = activity.getString(R.string.atttention_menu);
                        ToastUtil.show(activity, activity.getString(R.string.operation_sucess));
                    } else {
                        activity.attentionMenuText = activity.getString(R.string.atttention_menu_cancel);
                        ToastUtil.show(activity, activity.getString(R.string.operation_fail));
                    }
                    LogDetect.log(LogDetect.DataType.specialType,"attention：", activity.attentionMenuText);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 2012:

                // This is the reverse of case 2011: success leaves the menu offering to cancel the
                // follow, and failure leaves it offering to follow.
                String xmlParam2 = (String) msg.obj;
                try {
                    JSONObject json = new JSONObject(xmlParam2);
                    LogDetect.log(LogDetect.DataType.specialType,"jsonObject：", json);
                    if ("1".equals(json.getString("success"))) {
                        activity.attentionMenuText = activity.getString(R.string.atttention_menu_cancel);
                        LogDetect.log(LogDetect.DataType.specialType,"attention：", activity.attentionMenuText);
                        ToastUtil.show(activity, activity.getString(R.string.operation_sucess));
                    } else {
                        activity.attentionMenuText = activity.getString(R.string.atttention_menu);
                        ToastUtil.show(activity, activity.getString(R.string.operation_fail));
                        LogDetect.log(LogDetect.DataType.specialType,"attention：", activity.attentionMenuText);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 2013://屏蔽结果
                // A success of "1" switches the blacklist menu to its cancel wording and shows the
                // success toast. Otherwise the menu goes back to the add wording and the failure
                // toast shows. Case 2014 uses the same pattern with the labels swapped.
                String xmlParam3 = (String) msg.obj;
                try {
                    JSONObject json = new JSONObject(xmlParam3);
                    LogDetect.log(LogDetect.DataType.specialType,"jsonObject：", json);
                    if ("1".equals(json.getString("success"))) {
                        activity.blacklistMenuText = activity.getString(R.string.addtoblacklist_menu_cancel);
                        LogDetect.log(LogDetect.DataType.specialType,"black：", activity.blacklistMenuText);
                        ToastUtil.show(activity, activity.getString(R.string.operation_sucess));
                    } else {
                        activity.blacklistMenuText = activity.getString(R.string.addtoblacklist_menu);
                        LogDetect.log(LogDetect.DataType.specialType,"black：", activity.blacklistMenuText);
                        ToastUtil.show(activity, activity.getString(R.string.operation_fail));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 2014://取消屏蔽结果，与2013相反
                // On success the menu offers to add to the blacklist again. On failure it keeps
                // the cancel wording, since the entry is still in place.
                String xmlParam4 = (String) msg.obj;
                try {
                    JSONObject json = new JSONObject(xmlParam4);
                    LogDetect.log(LogDetect.DataType.specialType,"jsonObject：", json);
                    if ("1".equals(json.getString("success"))) {
                        activity.blacklistMenuText = activity.getString(R.string.addtoblacklist_menu);
                        LogDetect.log(LogDetect.DataType.specialType,"black：", activity.blacklistMenuText);
                        ToastUtil.show(activity, activity.getString(R.string.operation_sucess));
                    } else {
                        activity.blacklistMenuText = activity.getString(R.string.addtoblacklist_menu_cancel);
                        LogDetect.log(LogDetect.DataType.specialType,"black：", activity.blacklistMenuText);
                        ToastUtil.show(activity, activity.getString(R.string.operation_fail));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 2015:
                // The charge type is reset to "0" before the list is checked, so it changes even
                // when the reply is null or empty and the case returns. The rest is the same as
                // case 2031.
                activity.chargeType = "0";
                activity.resultList = (ArrayList<BalanceBean>) msg.obj;
                LogDetect.log(LogDetect.DataType.specialType,"男号金币余额查询", activity.resultList);
                if (activity.resultList == null) {
                    return;
                }
                if (activity.resultList.size() == 0) {
                    return;
                }
                activity.balance = Integer.parseInt(activity.resultList.get(0).getAttrN());
                if (activity.balance > 0) {
                    LogDetect.log(LogDetect.DataType.specialType,"男号金币余额查询bala", activity.balance);
                    String describe = "message_one_payrb";
                    String[] paramslist = new String[]{activity.myUserId, activity.targetUserId, "1"};
                    BlacklistRequest blacklistRequest = new BlacklistRequest(describe, paramslist, activity.payHandler);
                    new Thread(blacklistRequest.task).start();
                } else {
                    activity.showBalancePopup(activity.anchorView, 1);
                }
                break;

            case 2016:
                // This works like case 2030, with three differences: there is no customer-service
                // upload, sendType 4 sends a gift, and a success of "-1" shows the blacklisted
                // toast instead of the generic failure toast.
                String xmlParam16 = (String) msg.obj;
                try {
                    JSONObject json = new JSONObject(xmlParam16);
                    if ("1".equals(json.getString("success"))) {
                        if (activity.sendType == 0) {
                            String contentx = activity.inputEdit.getText().toString();
                            activity.messageSender.sendPlainText(contentx);

                        } else if (activity.sendType == 1) {
                            ChatSession2.HostPort imgUrlx = activity.chatSession.getHostPort();
                            activity.messageSender.sendVoice(imgUrlx.host + ":" + imgUrlx.port);

                        } else if (activity.sendType == 2) {
                            activity.messageSender.sendImage(activity.voicePath, activity.photoCharge);

                        } else if (activity.sendType == 3) {
                            activity.messageSender.sendImage(activity.mediaPath, activity.photoCharge);

                        }else if (activity.sendType == 4) {//礼物
                            LogDetect.log(LogDetect.DataType.specialType,"12356",12356);
                            // The gift text joins the id and the name with "$$". For example, gift
                            // 7 named rose becomes "7$$rose", and giftValue is sent as the second
                            // argument.
                            activity.messageSender.sendGift(activity.giftId + "$$" +activity.giftName, activity.giftValue);

                        }

                        //记录聊过的人
                        if (Util.iszhubo.equals("0") && !Util.userid.equals("40")
                                && Util.gender.equals("男")) {
                            // Util.huifu is a comma-separated list of ids, checked with a comma on
                            // both sides of the id. With huifu ",12," and target 34, the check
                            // looks for ",34,", finds none, and appends "34,", leaving ",12,34,".
                            // This runs after any success reply, whatever the sendType.
                            if (!Util.huifu.contains("," + activity.targetUserId + ",")) {
                                Util.huifu += (activity.targetUserId + ",");
                            }
                        }

                    } else if ("-1".equals(json.getString("success"))) {
                        ToastUtil.show(activity.getApplicationContext(), activity.getString(R.string.youinmyblacklist));
                    } else {
                        ToastUtil.show(activity.getApplicationContext(), activity.getString(R.string.netservice_fail));
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                break;

            case 2017://单聊发起视频

                // The call checks use callCheckList, so resultList keeps the last rate or balance
                // reply. The log on the next line prints resultList, not the new list.
                activity.callCheckList = (ArrayList<BalanceBean>) msg.obj;
                LogDetect.log(LogDetect.DataType.specialType,"金币余额666---Handler", activity.resultList);
                if (activity.callCheckList == null) {
                    return;
                }
                if (activity.callCheckList.size() == 0) {
                    return;
                }
                activity.balance = Integer.parseInt(activity.callCheckList.get(0).getAttrN());

                // attrI is read into a local named balance, but it is compared with "1" below to
                // decide the blacklist refusal. The coin balance itself comes from attrN.
                String balance = activity.callCheckList.get(0).getAttrI();
                LogDetect.log(LogDetect.DataType.specialType,"金币余额666---balance", activity.balance);
                activity.onlineState = activity.callCheckList.get(0).getAttrO();
                LogDetect.log(LogDetect.DataType.specialType,"is_online---状态", activity.onlineState);

                // The check is inclusive. With a balance of 60 and videoRate "60" the call goes
                // ahead, while a balance of 50 opens the recharge popup at rootLayout. The busy
                // check (online state "4") comes before the blacklist check, so a busy partner
                // always gets the busy toast.
                if (activity.balance >= Integer.parseInt(activity.videoRate)) {
                    if ("4".equals(activity.onlineState)) {
                        Toast toast = Toast.makeText(
                                activity.getApplicationContext(),
                                R.string.youincalled, Toast.LENGTH_SHORT);
                        // OR-ing CENTER with itself is just CENTER, so the toast is centred with
                        // no offset.
                        toast.setGravity(Gravity.CENTER | Gravity.CENTER, 0, 0);
                        toast.show();
                        return;
                    }

                    if ("1".equals(balance)) {
                        Toast toast = Toast.makeText(activity.getApplicationContext(), R.string.youinblacklist, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER | Gravity.CENTER, 0, 0);
                        toast.show();
                        return;
                    }


                    LogDetect.log(LogDetect.DataType.specialType,"1对1----------","1对1视频-----------");
                    String uuid = "" + (new Date().getTime());//当前毫秒时间
                    ZhuboInfo zhuboInfo = new ZhuboInfo(activity.targetUserId, activity.targetName, activity.targetAvatar, uuid, 1, 1, activity.videoRate);
                    CallRequestHandler callRequestListener = new CallRequestHandler(activity);
                    GukeActivity.startPushedCallWithCallback(activity, zhuboInfo, callRequestListener);

                    return;
                }else {
                    activity.showPopupspWindow_charge(activity.rootLayout);
                }
                break;

            case 2018://单聊发起语音
                // This is the voice version of case 2017. It compares the balance with voiceRate,
                // which must also be an integer string, and starts the call with the sixth
                // argument set to 2.
                activity.callCheckList = (ArrayList<BalanceBean>) msg.obj;
                LogDetect.log(LogDetect.DataType.specialType,"金币余额666---Handler", activity.resultList);
                if (activity.callCheckList == null) {
                    return;
                }
                if (activity.callCheckList.size() == 0) {
                    return;
                }
                activity.balance = Integer.parseInt(activity.callCheckList.get(0).getAttrN());

                String balancev = activity.callCheckList.get(0).getAttrI();
                LogDetect.log(LogDetect.DataType.specialType,"金币余额666---balance", activity.balance);

                activity.onlineState = activity.callCheckList.get(0).getAttrO();
                LogDetect.log(LogDetect.DataType.specialType,"is_online---状态", activity.onlineState);

                if (activity.balance >= Integer.parseInt(activity.voiceRate)) {
                    if ("4".equals(activity.onlineState)) {//4 表示通话中
                        Toast toast = Toast.makeText(
                                activity.getApplicationContext(),
                                R.string.youincalled, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER | Gravity.CENTER, 0, 0);
                        toast.show();
                        return;
                    }

                    if ("1".equals(balancev)) {
                        Toast toast = Toast.makeText(
                                activity.getApplicationContext(),
                                R.string.youinblacklist, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER | Gravity.CENTER, 0, 0);
                        toast.show();
                        return;
                    }
                    LogDetect.log(LogDetect.DataType.specialType,"1对1----------","1对1语音-----------");
                    String uuid = "" + (new Date().getTime());//当前毫秒时间
                    ZhuboInfo zhuboInfo = new ZhuboInfo(activity.targetUserId, activity.targetName, activity.targetAvatar, uuid, 1, 2, activity.voiceRate);
                    CallRequestHandler callRequestListener = new CallRequestHandler(activity);
                    GukeActivity.startPushedCallWithCallback(activity, zhuboInfo, callRequestListener);
                    return;
                }else{
                    activity.showPopupspWindow_charge(activity.rootLayout);
                }
                break;

            case 2019://从消息发起视频
                // This is like case 2017, but it only runs for users whose gender is "男". For
                // anyone else the case does nothing, not even the recharge popup.
                activity.callCheckList = (ArrayList<BalanceBean>) msg.obj;
                LogDetect.log(LogDetect.DataType.specialType,"金币余额666---Handler", activity.resultList);
                if (activity.callCheckList == null) {
                    return;
                }
                if (activity.callCheckList.size() == 0) {
                    return;
                }
                activity.balance = Integer.parseInt(activity.callCheckList.get(0).getAttrN());
                LogDetect.log(LogDetect.DataType.specialType,"金币余额666---balance", activity.balance);

                activity.onlineState = activity.callCheckList.get(0).getAttrO();
                String balance2 = activity.callCheckList.get(0).getAttrI();
                LogDetect.log(LogDetect.DataType.specialType,"is_online---状态", activity.onlineState);

                if ("男".equals(Util.gender)) {
                    if (activity.balance >= Integer.parseInt(activity.videoRate)) {
                        if ("4".equals(activity.onlineState)) {
                            Toast toast = Toast.makeText(
                                    activity.getApplicationContext(),
                                    R.string.youincalled, Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER | Gravity.CENTER, 0, 0);
                            toast.show();
                            return;
                        }

                        if ("1".equals(balance2)) {
                            Toast toast = Toast.makeText(
                                    activity.getApplicationContext(),
                                    R.string.youinblacklist, Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER | Gravity.CENTER, 0, 0);
                            toast.show();
                            return;
                        }
                        LogDetect.log(LogDetect.DataType.specialType,"1对1----------","1对1视频-----------");
                        // Before calling, the originating message at videoMsgPosition, which case
                        // 2000 set, is marked with bak1 "1" in the database and in memory, and the
                        // list is redrawn. A position outside the list throws here before the call
                        // starts.
                        activity.messageDao.updateBak1(activity.messageList.get(activity.videoMsgPosition).getMsgId() + "");
                        activity.messageList.get(activity.videoMsgPosition).setBak1("1");
                        activity.adapter.notifyDataSetChanged();
                        String uuid = "" + (new Date().getTime());//当前毫秒时间
                        ZhuboInfo zhuboInfo = new ZhuboInfo(activity.targetUserId, activity.targetName, activity.targetAvatar, uuid, 1, 1, activity.videoRate);
                        CallRequestHandler callRequestListener = new CallRequestHandler(activity);
                        GukeActivity.startPushedCallWithCallback(activity, zhuboInfo, callRequestListener);
                        return;
                    }else{
                        activity.showPopupspWindow_charge(activity.rootLayout);
                    }
                }
                break;

            case 2020://从消息发起语音
                // This is the voice version of case 2019. It marks the message at
                // voiceMsgPosition, which case 2001 set, and compares the balance with voiceRate.
                activity.callCheckList = (ArrayList<BalanceBean>) msg.obj;
                LogDetect.log(LogDetect.DataType.specialType,"金币余额666---Handler", activity.resultList);
                if (activity.callCheckList == null) {
                    return;
                }
                if (activity.callCheckList.size() == 0) {
                    return;
                }
                activity.balance = Integer.parseInt(activity.callCheckList.get(0).getAttrN());
                LogDetect.log(LogDetect.DataType.specialType,"金币余额666---balance", activity.balance);

                activity.onlineState = activity.callCheckList.get(0).getAttrO();
                String balance3 = activity.callCheckList.get(0).getAttrI();
                LogDetect.log(LogDetect.DataType.specialType,"is_online---状态", activity.onlineState);

                if ("男".equals(Util.gender)) {
                    if (activity.balance >= Integer.parseInt(activity.voiceRate)) {
                        if ("4".equals(activity.onlineState)) {
                            Toast toast = Toast.makeText(
                                    activity.getApplicationContext(),
                                    R.string.youincalled, Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER | Gravity.CENTER, 0, 0);
                            toast.show();
                            return;
                        }

                        if ("1".equals(balance3)) {
                            Toast toast = Toast.makeText(
                                    activity.getApplicationContext(),
                                    R.string.youinblacklist, Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER | Gravity.CENTER, 0, 0);
                            toast.show();
                            return;
                        }
                        activity.messageDao.updateBak1(activity.messageList.get(activity.voiceMsgPosition).getMsgId() + "");
                        activity.messageList.get(activity.voiceMsgPosition).setBak1("1");
                        activity.adapter.notifyDataSetChanged();

                        LogDetect.log(LogDetect.DataType.specialType,"1对1----------","1对1语音-----------");

                        String uuid = "" + (new Date().getTime());//当前毫秒时间
                        ZhuboInfo zhuboInfo = new ZhuboInfo(activity.targetUserId, activity.targetName, activity.targetAvatar, uuid, 1, 2, activity.voiceRate);
                        CallRequestHandler callRequestListener = new CallRequestHandler(activity);
                        GukeActivity.startPushedCallWithCallback(activity, zhuboInfo, callRequestListener);
                        return;
                    }else{
                        // Unlike the other call cases, this one anchors the recharge popup at
                        // bottomLayout rather than rootLayout.
                        activity.showPopupspWindow_charge(activity.bottomLayout);
                    }
                }
                break;
            // Unknown codes are ignored without logging, so a message posted with a code not
            // listed above has no effect.
            default:
                break;
        }
    }
}
