/*
 * Click listener that dismisses the popupWindow held by its about_us_01215, reading it when the
 * click happens.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class DismissDialogListener implements View.OnClickListener
{
    final about_us_01215 aboutUs;

    DismissDialogListener(final about_us_01215 aboutUs) {
        this.aboutUs = aboutUs;
    }

    @Override
    public void onClick(final View view) {
        aboutUs.popupWindow.dismiss();
    }
}
