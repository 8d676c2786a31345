/*
 * Routes banner taps through two levels of ownership. The listener reaches the fragment as
 * owner.owner and reads its banners list. For positions 0 and 1 it copies that banner's photo name
 * and item into the extras for the web activity. Any other position starts the promotion page with
 * no extras.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.Intent;
import android.os.Bundle;

import com.net.meetu.redirect.resolverA.uiface.Activity_web_01162;

/** 轮播图点击监听：前两项打开 web 页面，其余打开推广页 */
class BannerClickListener2 implements com.youth.banner.listener.OnBannerListener {
    final ApplyPageHandler owner;

    BannerClickListener2(ApplyPageHandler owner) {
        this.owner = owner;
    }

    @Override
    public void OnBannerClick(int position) {
        // The position indexes owner.owner.banners directly, so both entries 0 and 1 must exist in
        // that list, or get() throws.
        if (position == 0 || position == 1) {
            Intent intent = new Intent();
            intent.setClass(owner.owner.getActivity(), Activity_web_01162.class);
            Bundle bundle = new Bundle();
            bundle.putString("photo_name", owner.owner.banners.get(position).getPhotoName());
            bundle.putString("photo_item", owner.owner.banners.get(position).getPhotoItem());
            intent.putExtras(bundle);
            owner.owner.startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(owner.owner.getActivity(), promote_page_01192.class);// 推广页
            owner.owner.startActivity(intent);
        }
    }
}
