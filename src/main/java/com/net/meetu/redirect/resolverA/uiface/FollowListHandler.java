/*
 * Handler on the creating thread's looper for My_follow_01196A. It takes the follow list carried
 * by a what == 1 message and either binds it to listView through a new UserListAdapter or hides
 * the list and shows the empty layout.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;
import android.os.Handler;
import android.os.Message;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverA.interface4.UserListAdapter;

import java.util.ArrayList;

class FollowListHandler extends Handler {final My_follow_01196A follow;FollowListHandler(My_follow_01196A follow) {
super();
this.follow = follow;
}

public void handleMessage(Message paramMessage) {
super.handleMessage(paramMessage);
if (paramMessage.what == 1) {
LogDetect.log(LogDetect.DataType.specialType, "01196-我的关注***********msg: ", paramMessage);
LogDetect.log(LogDetect.DataType.specialType, "01196-我的关注***********msg.obj: ", paramMessage.obj);

// Precondition: obj must be an ArrayList; a null obj would fail at size() below.
ArrayList follows = (ArrayList) paramMessage.obj;
// Exactly one of the list and the empty layout shows.
if (follows.size() != 0) {
this.follow.listView.setVisibility(View.VISIBLE);
this.follow.showLayout.setVisibility(View.GONE);
// A new adapter is built for every message instead of updating the old one; the activity's
// messageHandler is handed to it as well.
this.follow.adapter = new UserListAdapter(this.follow, this.follow.listView, follows, this.follow.messageHandler);
this.follow.listView.setAdapter(this.follow.adapter);
} else {
this.follow.listView.setVisibility(View.GONE);
this.follow.showLayout.setVisibility(View.VISIBLE);
}
}
}
}
