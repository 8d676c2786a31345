/*
 * Click listener holding a reference to an about_us_01215 screen; its onClick body is empty, so a
 * click on any view it is attached to changes nothing.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

/**
 * 关于我们页面按键监听器
 */
class AboutUsClickListener implements View.OnClickListener {
    private final about_us_01215 aboutUsActivity;

    AboutUsClickListener(about_us_01215 aboutUsActivity) {
        this.aboutUsActivity = aboutUsActivity;
    }

    @Override
    public void onClick(View v) {

    }
}
