/*
 * Runs on the UI thread with the status that ChatKfStatusCallback2 returned, and starts a
 * one-to-one video call from a chat screen. Status "1" shows the blacklist toast. Otherwise
 * chatType becomes 5 and the path depends on Util.gender. An anchor woman sends a video invite
 * message through XmppInviteSender, and any other woman sees the not-goddess prompt with chatMode
 * 1. A man starts a pushed call through GukeActivity, with a CallRequestHandler for the result. A
 * gender that is neither value only sets chatType.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.Gravity;
import android.widget.Toast;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverB.interface4.agora.guke.GukeActivity;
import com.net.meetu.redirect.resolverB.interface4.agora.guke.ZhuboInfo;
import app.chat.invite.XmppInviteSender;
import app.call.ui.CallRequestHandler;

import java.util.Date;

class ChatStartCallRunnable implements Runnable {
    ChatStartCallRunnable(ChatKfStatusCallback2 uk, String retcode) {
        this.outer = uk;
        this.status = retcode;
    }

    @Override
    public void run() {

        if (status.equals("1"))//在黑名单中
        {

            Toast toast = Toast.makeText(outer.activity,R.string.youinblacklist_v1 , Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else//正常状态
        {
            outer.activity.chatType=5;
            if("女".equals(Util.gender))//女用户
            {
                if("1".equals(Util.iszhubo) )//女用户是女神用户
                {
                    new XmppInviteSender(outer.activity,outer.activity.otherId,outer.activity.headPic,outer.activity.nickname).sendInvite("发出一个视频邀请","视频");
                }else//女用户还不是女神用户
                {
                    outer.activity.chatMode=1;
                    outer.activity.showNotGoddessWindow(outer.activity.chatMode,outer.activity.parentView);
                }

            }
            else if("男".equals(Util.gender))//男用户
            {
                //无论是否实名认证，是否会员，都可以发起和女神视频
                LogDetect.b(LogDetect.DataType.specialType,"1对1----------","1对1视频-----------");
                // Current epoch milliseconds, turned into a string by concatenation and passed
                // into ZhuboInfo as the call time.
                String cTime = new Date().getTime()+"";
                GukeActivity.startPushedCallWithCallback(outer.activity,new ZhuboInfo(outer.activity.otherId, outer.activity.nickname, outer.activity.headPic ,cTime,1,1,outer.activity.unreadCount) , new CallRequestHandler(outer.activity));
            }

        }

    }

    private final ChatKfStatusCallback2 outer;
    private final String status;
}
