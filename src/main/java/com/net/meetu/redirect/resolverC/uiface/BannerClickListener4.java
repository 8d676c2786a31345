/*
 * Handles banner taps for the fragment reached through ListMessageHandler.owner: the first two
 * slides open Activity_web_01162 with that slide's photo name and photo item from userList, and
 * any other slide opens promote_page_01192 with no extras.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.Intent;
import android.os.Bundle;

import com.net.meetu.redirect.resolverA.uiface.Activity_web_01162;
import com.net.meetu.redirect.resolverC.getset.UserProfile;

class BannerClickListener4 implements com.youth.banner.listener.OnBannerListener {
    final ListMessageHandler owner;

    BannerClickListener4(ListMessageHandler listMessageHandler) {
        this.owner = listMessageHandler;
    }

    @Override
    public void OnBannerClick(int position) {
        Intent intent;
        // Positions 0 and 1 index userList directly, so it must hold at least position plus one
        // UserProfile entries or get throws.
        if (position == 0 || position == 1) {
            intent = new Intent();
            intent.setClass(this.owner.owner.getActivity(), Activity_web_01162.class);
            Bundle isHide = new Bundle();
            isHide.putString("photo_name", ((UserProfile) this.owner.owner.userList.get(position)).getPhotoName());
            isHide.putString("photo_item", ((UserProfile) this.owner.owner.userList.get(position)).getPhotoItem());
            intent.putExtras(isHide);
            this.owner.owner.startActivity(intent);
            return;
        }
        intent = new Intent();
        intent.setClass(this.owner.owner.getActivity(), promote_page_01192.class);
        this.owner.owner.startActivity(intent);
    }
}
