/*
 * Click listener that closes the popupWindow of its about_us_01215 owner when the attached view is
 * tapped, so that owner must have created the popup before the first click.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

/**
 * 关于我们页面关闭弹框的点击监听器
 */
class AboutUsDismissListener3 implements android.view.View.OnClickListener {
    private final about_us_01215 aboutUsOwner;

    AboutUsDismissListener3(about_us_01215 aboutUsOwner) {
        this.aboutUsOwner = aboutUsOwner;
    }

    @Override
    public void onClick(View v) {
        aboutUsOwner.popupWindow.dismiss();
    }
}
