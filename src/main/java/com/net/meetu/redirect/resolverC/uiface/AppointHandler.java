/*
 * Main-thread handler for Appoint_set_01066. It acts only on message code 2000 and ignores all
 * others. From the list of PersonInfo it fills one title/note pair per entry, builds one
 * AppointTimeFragment per entry, and installs them in the activity's ViewPager through its inner
 * PageAdapter.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.meyou.pro.R;
import com.net.meetu.redirect.resolverC.getset.PersonInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the four day tabs and the page adapter once the appointment data arrives.
 */
class AppointHandler extends Handler {
    final Appoint_set_01066 activity;
    AppointHandler(Appoint_set_01066 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 2000) {
             ArrayList<PersonInfo> persons =(ArrayList<PersonInfo>) msg.obj;
            // A null or empty list shows an error toast and leaves the pager untouched.
            if (persons != null && persons.size() != 0) {

                List list = new ArrayList<>();
                // Only indices 0 to 3 are used, so there are at most four pages. Six entries give
                // four pages. Two entries give two pages, and the third and fourth text views keep
                // whatever text they had.
                for (int i = 0; i < persons.size(); i++) {
                    if (i == 0) {
                        activity.jintianText.setText(persons.get(i).getTitle());
                        activity.jintianNote.setText(persons.get(i).getNote());
                        list.add(new AppointTimeFragment(persons.get(i)));
                    }
                    if (i == 1) {
                        activity.mingtianText.setText(persons.get(i).getTitle());
                        activity.mingtianNote.setText(persons.get(i).getNote());
                        list.add(new AppointTimeFragment(persons.get(i)));
                    }
                    if (i == 2) {
                        activity.houtianText.setText(persons.get(i).getTitle());
                        activity.houtianNote.setText(persons.get(i).getNote());
                        list.add(new AppointTimeFragment(persons.get(i)));
                    }
                    if (i == 3) {
                        activity.dahoutianText.setText(persons.get(i).getTitle());
                        activity.dahoutianNote.setText(persons.get(i).getNote());
                        list.add(new AppointTimeFragment(persons.get(i)));
                    }
                }
                // The pager is looked up and stored on the activity each time this message
                // arrives, and each arrival adds one more page-change listener.
                activity.pager = (ViewPager) activity.findViewById(R.id.appointvp);
                // A limit of 3 keeps three pages on each side alive, so all four pages stay
                // created.
                activity. pager. setOffscreenPageLimit(3);
                // PageAdapter is an inner class of the activity, so it is created through the
                // activity instance.
                Appoint_set_01066.PageAdapter adapter = activity.new PageAdapter(activity.getSupportFragmentManager(), list);
                activity. pager. setAdapter(adapter);
                activity. pager.addOnPageChangeListener(new TabPageChangeListener2(this));

            } else {
                Toast.makeText(activity, "数据请求错误", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
