/*
 * Opens a screen when a banner slide is tapped in the fragment held by owner. Slides 0 and 1 open
 * Activity_web_01162 and pass the photo_name and photo_item of the matching UserProfile in
 * bannerList. Any other index opens promote_page_01192 with no extras.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.Intent;
import android.os.Bundle;

import com.net.meetu.redirect.resolverA.uiface.Activity_web_01162;
import com.net.meetu.redirect.resolverC.getset.UserProfile;

class BannerClickListener implements com.youth.banner.listener.OnBannerListener {
    final ListHandler owner;

    BannerClickListener(ListHandler owner) {
        this.owner = owner;
    }

    @Override
    public void OnBannerClick(int i) {
        if (i != 0 && i != 1) {
            Intent intent2 = new Intent();
            intent2.setClass(owner.fragment.getActivity(), promote_page_01192.class);
            owner.fragment.startActivity(intent2);
        } else {
            Intent intent = new Intent();
            intent.setClass(owner.fragment.getActivity(), Activity_web_01162.class);
            Bundle bundle = new Bundle();
            // bannerList must hold a UserProfile at the tapped index for this cast and lookup to
            // work.
            bundle.putString("photo_name", ((UserProfile) owner.fragment.bannerList.get(i)).getPhotoName());
            bundle.putString("photo_item", ((UserProfile) owner.fragment.bannerList.get(i)).getPhotoItem());
            intent.putExtras(bundle);
            owner.fragment.startActivity(intent);

        }

    }
}
