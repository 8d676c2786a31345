package com.net.meetu.redirect.resolverA.uiface;

import android.os.Handler;

import app.adapter.AppointRequest;
import com.net.meetu.classroot.util.Util;

/**
 * Refreshes the unread count and starts a "searchmyinfo" request for the current user.
 */
class SearchMyInfoTask implements Runnable {
   final Aipeng_fragement_01198 activity;

   SearchMyInfoTask(Aipeng_fragement_01198 activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      this.activity.refreshUnreadAsync();
      // The parameters are passed by position as user id, latitude, then longitude, as Perfect_data sends them.
      String[] params = new String[]{Util.userid, Util.latitude + "", Util.lontitude + ""};
      (new Thread((new AppointRequest("searchmyinfo", params, new Handler())).taskRunner.get())).start();
   }
}
