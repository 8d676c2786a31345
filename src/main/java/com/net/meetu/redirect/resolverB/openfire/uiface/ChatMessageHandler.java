/*
 * Handles messages for ChatActivity_KF, switching on msg.what to swap voice icons, run two
 * per-second voice counters, store pricing data and start calls. Codes 50 and 60 each start a
 * Timer whose task is built from this handler. Codes 70 and 80 advance each counter and, once it
 * reaches its target, cancel the timer and task that 50 or 60 started. All state lives in fields
 * of the activity, so this handler, the timer tasks and the chat adapter share it. Codes 2000 and
 * 2001 expect msg.obj to be an index into activity.messages.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.os.Handler;
import android.os.Message;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverB.interface4.agora.guke.GukeActivity;
import com.net.meetu.redirect.resolverB.interface4.agora.guke.ZhuboInfo;
import app.call.ui.CallRequestHandler;
import app.data.model.BalanceBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;

class ChatMessageHandler extends Handler {
    final ChatActivity_KF activity;
    ChatMessageHandler(ChatActivity_KF activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes 0–2 set the right drawable of myVoiceView, and codes 3–5 set the left drawable
        // of otherVoiceView. The other codes start, tick or stop counters, or start calls.
        switch (msg.what) {
            case 0:
                activity.myVoiceView.setCompoundDrawables(null, null, activity.audioIconRed1, null);
                break;
            case 1:
                activity.myVoiceView.setCompoundDrawables(null, null, activity.audioIconRed2, null);
                break;
            case 2:
                activity.myVoiceView.setCompoundDrawables(null, null, activity.voiceIcon, null);
                break;
            case 3:
                activity.otherVoiceView.setCompoundDrawables(activity.audioIcon1, null, null, null);
                break;
            case 4:
                activity.otherVoiceView.setCompoundDrawables(activity.audioIcon2, null, null, null);
                break;
            case 5:
                activity.otherVoiceView.setCompoundDrawables(activity.audioIcon3, null, null, null);
                break;
            case 50:
                // msg.obj must be a boxed Integer holding the length in seconds; any other type
                // throws ClassCastException here.
                int mesVideoLength = (int) msg.obj;
                LogDetect.log(LogDetect.DataType.nonbasicType, "01160 mes time", mesVideoLength);
                activity.myVoiceSeconds = mesVideoLength;
                // The loop runs from 0 to myVoiceSeconds inclusive, so the padding has seconds + 1
                // spaces, e.g. 3 gives four; case 70 appends it after the counter text.
                StringBuffer sbBuffer = new StringBuffer();
                for (int i = 0; i <= activity.myVoiceSeconds; i++) {
                    sbBuffer.insert(0, " ");
                }
                activity.myVoicePadding = sbBuffer;
                activity.chatAdapter.prepareMediaButtons();

                // An existing timer is cancelled and a fresh timer and task are created, because a
                // TimerTask may be scheduled only once. Case 70 cancels and nulls both at the end.
                if (activity.myVoiceTimer != null) {
                    activity.myVoiceTimer.cancel();
                }
                activity.myVoiceTimer = new Timer();
                activity.myVoiceTask = new SendCode70Task(this);
                // Resetting the elapsed count makes each new countdown start at 0, even if an
                // earlier one was cut short.
                activity.myVoiceElapsed = 0;
                activity.myVoiceTimer.schedule(activity.myVoiceTask, 1000, 1000);
                break;
            case 201:
                // Unchecked cast: msg.obj must be a list of BalanceBean, and only its first
                // element is read.
                activity.emojiList = (ArrayList<BalanceBean>) msg.obj;

                LogDetect.log(LogDetect.DataType.specialType, "主播资费查询", activity.emojiList);
                // On an empty list the session key and prices keep their earlier values and
                // loadMoreMessages is not called.
                if (activity.emojiList.size() != 0) {
                    LogDetect.log(LogDetect.DataType.specialType, "主播资费查询： ", "进入list");
                    activity.sessionKey = activity.emojiList.get(0).getSessionKey();
                    activity.videoPrice = activity.emojiList.get(0).getVideoPrice();
                    activity.voicePrice = activity.emojiList.get(0).getVoicePrice();

                    // Loading more messages happens only after the session key and both prices are
                    // stored.
                    activity.loadMoreMessages();
                }

                break;
            case 2000:
                // msg.obj is the position of the message in activity.messages; the message is
                // marked handled and its bak1 set to "1" before the adapter refreshes.
                activity.messageManager.markMessageHandled(activity.messages.get((int) msg.obj).getMsgId() + "");
                activity.messages.get((int) msg.obj).setBak1("1");
                activity.chatAdapter.notifyDataSetChanged();

                // The current time in milliseconds, as a decimal string, serves as the request id
                // for the call.
                String requestId200 = new Date().getTime() + "";
                ZhuboInfo zhuboInfo1v1second = new ZhuboInfo(activity.chatId, activity.nickname, activity.photoUrl, requestId200, 1,
                        1, activity.videoPrice);

                // The call starts with a CallRequestHandler built on the activity as its callback.
                GukeActivity.startPushedCallWithCallback(activity, zhuboInfo1v1second, new CallRequestHandler(activity));
                break;
            case 2001:
                // Same steps as code 2000, except that 2 instead of 1 is passed as the sixth
                // ZhuboInfo argument.
                activity.messageManager.markMessageHandled(activity.messages.get((int) msg.obj).getMsgId() + "");
                activity.messages.get((int) msg.obj).setBak1("1");
                activity.chatAdapter.notifyDataSetChanged();
                activity.messageManager.markMessageHandled(activity.messages.get((int) msg.obj).getMsgId() + "");

                String requestId200voice = new Date().getTime() + "";
                ZhuboInfo zhuboInfoVoice = new ZhuboInfo(activity.chatId, activity.nickname, activity.photoUrl, requestId200voice, 1,
                        2, activity.videoPrice);

                GukeActivity.startPushedCallWithCallback(activity, zhuboInfoVoice, new CallRequestHandler(activity));
                break;
            case 60: {
                // Mirrors code 50 for otherVoiceView: the same seconds + 1 padding rule, a reset
                // elapsed count and a fresh one-second Timer.
                int mesVoiceLength = (int) msg.obj;
                activity.otherVoiceSeconds = mesVoiceLength;
                StringBuffer sbBuffer1 = new StringBuffer();
                for (int i = 0; i <= activity.otherVoiceSeconds; i++) {
                    sbBuffer1.insert(0, " ");
                }
                activity.otherVoicePadding = sbBuffer1;
                activity.chatAdapter.prepareMediaButtons();
                if (activity.otherVoiceTimer != null) {
                    activity.otherVoiceTimer.cancel();
                }
                activity.otherVoiceTimer = new Timer();
                activity.otherVoiceTask = new SendCode80Task(this);
                activity.otherVoiceElapsed = 0;
                activity.otherVoiceTimer.schedule(activity.otherVoiceTask, 1000, 1000);
                break;
            }
            case 70:
                // Comparing the decimal strings gives the same result as comparing the ints. With
                // myVoiceSeconds 3, ticks show 0'', 1'' and 2''; the fourth tick finds elapsed 3,
                // shows 3'' and stops. With 0, the first tick stops at once.
                if (Integer.toString(activity.myVoiceSeconds).equals(Integer.toString(activity.myVoiceElapsed))) {
                    if (activity.myVoiceTimer != null) {
                        activity.myVoiceTimer.cancel();
                        activity.myVoiceTimer = null;
                    }
                    if (activity.myVoiceTask != null) {
                        activity.myVoiceTask.cancel();
                        activity.myVoiceTask = null;
                    }
                    activity.myVoiceView.setText(activity.myVoiceSeconds + "\'\' " + activity.myVoicePadding);
                    activity.chatAdapter.notifyDataSetChanged();
                    // Zeroing both counters leaves the fields ready for the next code 50.
                    activity.myVoiceElapsed = 0;
                    activity.myVoiceSeconds = 0;
                    activity.chatAdapter.initMediaButtons();
                } else {
                    // The post-increment displays the old value and then advances it, so the text
                    // shows one less than the number of ticks so far.
                    activity.myVoiceView.setText(activity.myVoiceElapsed++ + "\'\' " + activity.myVoicePadding);
                }
                break;
            case 80:
                // Same countdown as 70, using otherVoiceSeconds and otherVoiceElapsed, with the spaces placed
                // before the number.
                if (Integer.toString(activity.otherVoiceSeconds).equals(Integer.toString(activity.otherVoiceElapsed))) {
                    if (activity.otherVoiceTimer != null) {
                        activity.otherVoiceTimer.cancel();
                        activity.otherVoiceTimer = null;
                    }
                    if (activity.otherVoiceTask != null) {
                        activity.otherVoiceTask.cancel();
                        activity.otherVoiceTask = null;
                    }
                    activity.otherVoiceView.setText(activity.otherVoicePadding + Integer.toString(activity.otherVoiceSeconds) + "\'\' ");
                    activity.otherVoiceElapsed = 0;
                    activity.otherVoiceSeconds = 0;
                    activity.chatAdapter.notifyDataSetChanged();
                    activity.chatAdapter.initMediaButtons();
                } else {
                    activity.otherVoiceView.setText(activity.otherVoicePadding + Integer.toString(activity.otherVoiceElapsed++) + "\'\' ");
                }
                break;
            default:
                break;
        }
    }
}
