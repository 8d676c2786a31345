/*
 * Runnable that prepares a SessionListFragment for use. It shows a loading dialog and creates the
 * SessionDao. It registers one SessionReceiver for two broadcast actions and reloads the local
 * session list. Finally it starts a background seCarousel TeamRequest with the parameter 消息, whose
 * result arrives on the fragment's handler.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.IntentFilter;
import android.util.Log;

import app.adapter.TeamRequest;
import app.chat.db.SessionDao;

import com.net.meetu.classroot.util.Util;

/**
 * 初始化任务
 */
class ChatInitRunnable implements Runnable {
    private final SessionListFragment chatOwner;

    ChatInitRunnable(SessionListFragment chatOwner) {
        this.chatOwner = chatOwner;
    }

    @Override
    public void run() {
        Log.v("JUMP", "77777777777");
        Util.getInstance().ShowLoadingDialog(chatOwner.context);
        Log.v("JUMP", "8888888888888888");
        //初始化会话管理
        chatOwner.sessionManager = new SessionDao(chatOwner.context);
        //注册消息接收者
        chatOwner.receiver = chatOwner.new SessionReceiver();
        Log.v("JUMP", "999999999999");
        // Each filter matches a single action string, so the same receiver is registered once per
        // filter to hear both.
        IntentFilter filter = new IntentFilter("com.android.qq.msgoper");
        IntentFilter filter2 = new IntentFilter("com.android.qq.addfriend");
        chatOwner.context.registerReceiver(chatOwner.receiver, filter);
        // Both registrations use the same receiver object, so one unregisterReceiver call on it
        // removes both.
        chatOwner.context.registerReceiver(chatOwner.receiver, filter2);
        //更新本地会话列表
        chatOwner.reloadSessions();
        Log.v("JUMP", "11111000000000000000000000");
        //获取轮播图片的地址
        String message[] = new String[]{"消息"};
        TeamRequest request = new TeamRequest("seCarousel", message, chatOwner
                .handler);
        Runnable myRunnable = request.taskRunner.get();
        new Thread(myRunnable).start();
        Log.v("JUMP", "2222222220000000000000000");
    }
}
