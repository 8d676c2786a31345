/*
 * Handler for SessionListFragment with two messages. 20 shows the sessions for the fragment's
 * userId and then closes the loading dialog. 202 turns a list of UserProfile into an image banner
 * in the fragment's header view.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverC.getset.UserProfile;
import com.net.meetu.redirect.resolverC.interface4.GlideImageLaoder;
import com.youth.banner.Banner;

import java.util.ArrayList;

class BannerHandler2 extends Handler
{
    final SessionListFragment fragment;

    BannerHandler2(final SessionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(final Message obj) {
        switch (obj.what) {
            case 20:
                SessionListFragment.showSessionsFor(fragment, fragment.userId);
                // ChatInitRunnable 打开的加载框在会话列表显示后关闭
                Util.getInstance().CloseLoadingDialog();
                break;
            case 202:
                // obj must be an ArrayList of UserProfile; the cast in the loop fails on any other
                // element type.
                fragment.allProfiles = (ArrayList) obj.obj;
                // A null list leaves allProfiles null and the banner untouched.
                if (fragment.allProfiles == null) {
                    return;
                }
                final ArrayList<String> list = new ArrayList<>();
                final Banner banner = (Banner) fragment.rootView.findViewById(R.id.header);
                // One image URL per profile, in list order.
                for (int i = 0; i < fragment.allProfiles.size(); ++i) {
                    list.add(((UserProfile) fragment.allProfiles.get(i)).getImageUrl());
                }
                banner.setImages(list);
                banner.setImageLoader(new GlideImageLaoder());
                banner.setBannerAnimation(com.youth.banner.Transformer.Default);
                // Slides change every 3000 ms, shown on a black background.
                banner.setDelayTime(3000);
                banner.setBackgroundColor(fragment.context.getResources().getColor(R.color.black));
                banner.setIndicatorGravity(6);
                banner.start();

                break;
        }
    }
}
