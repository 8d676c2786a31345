/*
 * Opens the web activity for the banner tapped at pos. The extras are the photo name and photo
 * item of that entry in the fragment's banners list, which is reached through the owner handler's
 * own owner field.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.Intent;
import android.os.Bundle;

import com.net.meetu.redirect.resolverA.uiface.Activity_web_01162;

class BannerClickListener3 implements com.youth.banner.listener.OnBannerListener {
    final ListDataHandler owner;

    BannerClickListener3(ListDataHandler trigger) {
        this.owner = trigger;
    }

    @Override
    public void OnBannerClick(int pos) {
        Intent intent = new Intent();
        // pos indexes the fragment's banners list directly, so the carousel must report unwrapped
        // positions within that list's size.
        intent.setClass(owner.owner.getActivity(), Activity_web_01162.class);
        Bundle bundle = new Bundle();
        bundle.putString("photo_name", owner.owner.banners.get(pos).getPhotoName());
        bundle.putString("photo_item", owner.owner.banners.get(pos).getPhotoItem());
        intent.putExtras(bundle);
        owner.owner.startActivity(intent);
    }

}
