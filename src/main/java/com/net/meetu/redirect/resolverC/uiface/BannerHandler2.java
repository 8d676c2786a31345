package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;

import com.meyou.pro.R;
import com.net.meetu.redirect.resolverC.getset.UserProfile;
import com.net.meetu.redirect.resolverC.interface4.GlideImageLaoder;
import com.youth.banner.Banner;

import java.util.ArrayList;

/**
 * Handles messages for SessionListFragment.
 */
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
                SessionListFragment.access$4200(fragment, fragment.userId);
                break;
            // Fills the banner already in rootView from each item's image URL. A null list is
            // ignored, and no page request follows, unlike UserListHandler2.
            case 202:
                fragment.bannerList = (ArrayList) obj.obj;
                if (fragment.bannerList == null) {
                    return;
                }
                final ArrayList<String> list = new ArrayList<>();
                final Banner banner = (Banner) fragment.rootView.findViewById(R.id.header);
                for (int i = 0; i < fragment.bannerList.size(); ++i) {
                    list.add(((UserProfile) fragment.bannerList.get(i)).getImageUrl());
                }
                banner.b(list);
                banner.a(new GlideImageLaoder());
                banner.a(com.youth.banner.h.a);
                banner.d(3000);
                banner.setBackgroundColor(fragment.context.getResources().getColor(R.color.black));
                banner.e(6);
                banner.b();

                break;
        }
    }
}
