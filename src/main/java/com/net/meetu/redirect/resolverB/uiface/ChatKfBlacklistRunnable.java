/*
 * Runs on the UI thread with a server status: "1" shows a centered toast, and any other value
 * starts a call flow. That flow is chosen by Util.gender and, for "女", by Util.iszhubo, and it
 * takes the target id, name and avatar from ChatActivity_KF fields.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.Gravity;
import android.widget.Toast;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverB.interface4.agora.guke.GukeActivity;
import com.net.meetu.redirect.resolverB.interface4.agora.guke.ZhuboInfo;

import java.util.Date;

import app.call.ui.CallRequestHandler;
import app.chat.invite.XmppInviteSender;

class ChatKfBlacklistRunnable implements Runnable {
    final ChatKfBlacklistCallback callback;
    final String status;

    ChatKfBlacklistRunnable(ChatKfBlacklistCallback callback, String status) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public void run() {
        // status is non-null here because JSONObject.getString either returns a string or throws.
        if (status.equals("1")) {
            Toast toast = Toast.makeText(callback.activity, R.string.youinblacklist_v1, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            // callType is set to 6 before the branching, so it changes even when the gender
            // matches neither branch.
            callback.activity.callType = 6;
            if ("女".equals(Util.gender)) {
                if ("1".equals(Util.iszhubo)) {
                    // For "女" with iszhubo "1", an invite is sent to the target through
                    // XmppInviteSender.
                    XmppInviteSender xmppInviteSender = new XmppInviteSender(
                            callback.activity, callback.activity.targetId, callback.activity.targetAvatar, callback.activity.targetName);
                    xmppInviteSender.sendInvite("发出一个语音邀请", "语音");

                } else {
                    // Otherwise popupType 2 is stored and then passed to showNotGoddessWindow,
                    // anchored at parentView.
                    callback.activity.popupType = 2;
                    callback.activity.showNotGoddessWindow(callback.activity.popupType, callback.activity.parentView);
                }

            } else {
                if ("男".equals(Util.gender)) {
                    LogDetect.log(LogDetect.DataType.specialType, "1对1----------", "1对1语音-----------");
                    // infoid is the current epoch time in milliseconds, as a decimal string.
                    String infoid = "" + new Date().getTime();
                    // The ZhuboInfo holds the target fields, infoid, the fixed values 1 and 2, and
                    // voiceRate, and it is passed along with a CallRequestHandler for this
                    // activity.
                    GukeActivity.startPushedCallWithCallback(callback.activity, new ZhuboInfo(
                                    callback.activity.targetId, callback.activity.targetName, callback.activity.targetAvatar, infoid, ((1)), ((2)), callback.activity.voiceRate),
                            new CallRequestHandler(callback.activity));
                }
            }
        }
    }
}
