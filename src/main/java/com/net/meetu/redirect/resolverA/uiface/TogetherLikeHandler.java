/*
 * Main-thread handler for My_togetherlike_01196A. It takes message 4 with a user list in msg.obj
 * and switches between the list view and the empty layout; every other code is ignored.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;
import android.os.Handler;
import android.os.Message;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverA.interface4.UserListAdapter2;

import java.util.ArrayList;

/**
 * Shows the mutual-follow list (code 4), or the empty layout when it has no entries.
 */
class TogetherLikeHandler extends Handler {
    final My_togetherlike_01196A activity;

    TogetherLikeHandler(My_togetherlike_01196A activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 4) {
            LogDetect.log(LogDetect.DataType.specialType, "01196-相互喜欢***********msg.obj: ", msg.obj);
            // msg.obj must be an ArrayList. The size check below decides which of the two views
            // becomes visible.
            ArrayList users = (ArrayList) msg.obj;
            if (users.size() != 0) {
                activity.listView.setVisibility(View.VISIBLE);
                activity.showLayout.setVisibility(View.GONE);
                // Each message builds a new UserListAdapter2 that replaces the previous one. The
                // activity's handler is passed to it and the new adapter is stored on the
                // activity.
                activity.adapter = new UserListAdapter2(activity, activity.listView, users, activity.handler);
                activity.listView.setAdapter(activity.adapter);
            } else {
                activity.listView.setVisibility(View.GONE);
                activity.showLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
