/*
 * Uses the same layout as the other appointment screen, but here the current user sets their own
 * bookable times. It binds four day tabs and requests search_my_appointinfo for Util.userid on a
 * background thread; the reply goes to AppointHandler. Tab clicks switch the pager only after
 * pager is set. resetTabBackgrounds clears all four tabs to white so that one can be highlighted
 * afterwards.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;

import app.adapter.AppointRequest;

import java.util.List;

/**
 * 设置可预约时间：今天起四天，每天一页（AppointTimeFragment），选时间间隔和可预约的时间段后保存（appointadd）。
 */
public class Appoint_set_01066 extends FragmentActivity implements View.OnClickListener {

    TextView jintianText, mingtianText, houtianText, dahoutianText;
    TextView jintianNote, mingtianNote, houtianNote, dahoutianNote;
    TextView firstTab, secondTab, thirdTab, fourthTab;
    ViewPager pager;
    /**
     * AppointHandler receives this activity so the reply can reach the activity's fields on the
     * main thread.
     */
    private Handler handler = new AppointHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appoint_01066);
        findViewById(R.id.back).setOnClickListener(this);
        jintianText = (TextView) findViewById(R.id.jintian);
        mingtianText = (TextView) findViewById(R.id.mingtian);
        houtianText = (TextView) findViewById(R.id.houtian);
        dahoutianText = (TextView) findViewById(R.id.dahoutian);
        jintianNote = (TextView) findViewById(R.id.jintian_note);
        mingtianNote = (TextView) findViewById(R.id.mingtian_note);
        houtianNote = (TextView) findViewById(R.id.houtian_note);
        dahoutianNote = (TextView) findViewById(R.id.dahoutian_note);
        firstTab = jintianText;
        secondTab = mingtianText;
        thirdTab = houtianText;
        fourthTab = dahoutianText;
        for (TextView tab : new TextView[]{firstTab, secondTab, thirdTab, fourthTab}) {
            tab.setOnClickListener(this);
        }
        // Util.userid must already be set, because the query is about the signed-in user rather
        // than an intent extra.
        AppointRequest request = new AppointRequest("search_my_appointinfo", new String[]{Util.userid}, handler);
        new Thread(request.taskRunner.get()).start();
    }

    void resetTabBackgrounds() {
        // 0xFFFFFFFF is opaque white, and it is applied to all four tabs alike.
        firstTab.setBackgroundColor(0xFFFFFFFF);
        secondTab.setBackgroundColor(0xFFFFFFFF);
        thirdTab.setBackgroundColor(0xFFFFFFFF);
        fourthTab.setBackgroundColor(0xFFFFFFFF);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (pager != null) {
            // The page index comes from comparing the clicked view with the tab fields. For
            // example, the second tab gives page 1, and any view that matches none of the first
            // three falls to page 3.
            pager.setCurrentItem(v == firstTab ? 0 : v == secondTab ? 1 : v == thirdTab ? 2 : 3);
        }
    }

    class PageAdapter extends FragmentPagerAdapter {
        final List<Fragment> fragments;

        /**
         * Keeps the given list itself, so the list's size fixes the page count.
         */
        PageAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
