package com.net.meetu.redirect.resolverA.uiface;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverA.getset.User_01196;

import app.chat.invite.XmppInviteSender;

import java.util.ArrayList;

class SeekTeaseHandler extends Handler {
    final Seek_tease_01196A activity;

    SeekTeaseHandler(Seek_tease_01196A seek_tease_01196A) {
        this.activity = seek_tease_01196A;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100:
                this.activity.numberText.setText(String.valueOf(this.activity.position + 1));
                int size = this.activity.users.size();
                int i = this.activity.position;
                if (i < size) {
                    //把求聊发给第 i 位女用户
                    User_01196 user = (User_01196) this.activity.users.get(i);
                    new XmppInviteSender(this.activity, user.getId(), user.getUser_photo(), user.getNickname())
                            .sendAskForChat(this.activity.type, this.activity.price, user.getId());
                }
                return;
            case 5:
                LogDetect.logData(LogDetect.DataType.specialType, "01196-我的关注***********msg: ", msg);
                LogDetect.logData(LogDetect.DataType.specialType, "01196-我的关注***********msg.obj: ", msg.obj);
                if (((ArrayList) msg.obj) == null) {
                    Toast.makeText(this.activity, "集合为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
        }
    }
}
