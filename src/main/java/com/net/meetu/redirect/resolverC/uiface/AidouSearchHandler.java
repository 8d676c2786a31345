/*
 * Updates the Aipeng_search_user_01168 search screen on the main thread when a search result
 * arrives as message 300. A non-empty user list gets a new adapter and the list is shown; a null
 * or empty list hides the list and shows the no-result layout. Other message codes are ignored.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.net.meetu.redirect.resolverC.getset.UserProfile;
import com.net.meetu.redirect.resolverC.interface4.SearchAdapter;

import java.util.ArrayList;

/**
 * search_user 的结果 (300): the users found go to resultList; none shows noSearchLayout.
 */
class AidouSearchHandler extends Handler {
    final Aipeng_search_user_01168 activity;

    AidouSearchHandler(Aipeng_search_user_01168 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 300) {
            // msg.obj is cast without a check, so the sender must put an ArrayList of UserProfile,
            // or null, there.
            ArrayList<UserProfile> users = (ArrayList<UserProfile>) msg.obj;
            if (users == null || users.isEmpty()) {
                activity.resultList.setVisibility(View.GONE);
                activity.noSearchLayout.setVisibility(View.VISIBLE);
            } else {
                activity.adapter = new SearchAdapter(users, activity, this);
                activity.resultList.setAdapter(activity.adapter);
                activity.resultList.setVisibility(View.VISIBLE);
                activity.noSearchLayout.setVisibility(View.GONE);
            }
        }
    }
}
