/*
 * Main-thread handler for the Appoint_ap_01066 screen that reacts only to message code 2000
 * carrying a list of PersonInfo. For the first four entries it fills the matching title and note
 * text pair on the screen and builds one AppointFragment each. It then installs those fragments
 * into the appointvp ViewPager through the activity's inner PageAdapter and attaches a
 * TabPageListener. A null or empty list shows a short error toast instead, and any other message
 * code is ignored.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.meyou.pro.R;
import com.net.meetu.redirect.resolverC.getset.PersonInfo;

import java.util.ArrayList;
import java.util.List;

class AppointDataHandler extends Handler {
    final Appoint_ap_01066 appointActivity;

    AppointDataHandler(Appoint_ap_01066 appointActivity) {
        this.appointActivity = appointActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {

            case 2000:
                // The sender must put an ArrayList of PersonInfo in obj; the unchecked cast is
                // only checked when elements are read.
                ArrayList<PersonInfo> list = (ArrayList<PersonInfo>) msg.obj;
                if (list != null && list.size() != 0) {
                    List<Fragment> fragmentList = new ArrayList<>();
                    // Only indices 0 to 3 match a branch, so a list of six entries still yields
                    // four text pairs and four fragments, and a list of two leaves the third and
                    // fourth text pairs untouched.
                    for (int i = 0; i < list.size(); i++) {
                        if (i == 0) {
                            appointActivity.jintianText.setText(list.get(i).getTitle());
                            appointActivity.jintianNote.setText(list.get(i).getNote());
                            fragmentList.add(new AppointFragment(list.get(i)));
                        }
                        if (i == 1) {
                            appointActivity.mingtianText.setText(list.get(i).getTitle());
                            appointActivity.mingtianNote.setText(list.get(i).getNote());
                            fragmentList.add(new AppointFragment(list.get(i)));
                        }
                        if (i == 2) {
                            appointActivity.houtianText.setText(list.get(i).getTitle());
                            appointActivity.houtianNote.setText(list.get(i).getNote());
                            fragmentList.add(new AppointFragment(list.get(i)));
                        }
                        if (i == 3) {
                            appointActivity.dahoutianText.setText(list.get(i).getTitle());
                            appointActivity.dahoutianNote.setText(list.get(i).getNote());
                            fragmentList.add(new AppointFragment(list.get(i)));
                        }
                    }
                    appointActivity.pager = (ViewPager) appointActivity.findViewById(R.id.appointvp);
                    // A limit of 3 keeps up to three pages alive on each side of the current one,
                    // so with at most four pages none is destroyed while swiping.
                    appointActivity.pager.setOffscreenPageLimit(3);
                    final Appoint_ap_01066.PageAdapter pageAdapter = appointActivity.new PageAdapter(appointActivity
                            .getSupportFragmentManager(), fragmentList);
                    appointActivity.pager.setAdapter(pageAdapter);
                    // The listener receives this handler rather than the activity; the
                    // package-visible appointActivity field is how it can reach the screen.
                    appointActivity.pager.addOnPageChangeListener(new TabPageListener(this));
                } else {
                    Toast.makeText(appointActivity, "数据请求错误", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
