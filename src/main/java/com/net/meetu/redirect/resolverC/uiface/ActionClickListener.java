/*
 * Click listener that, on each tap of its view, calls downloadApk on the held about_us_01215 with
 * the title and message fixed when it was built.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class ActionClickListener implements View.OnClickListener
{
    final about_us_01215 aboutUs;
    final String title;
    final String message;

    ActionClickListener(final about_us_01215 aboutUs, final String title, final String message) {
        this.aboutUs = aboutUs;
        this.title = title;
        this.message = message;
    }

    @Override
    public void onClick(final View view) {

        aboutUs.downloadApk(this.title, this.message);
    }
}
