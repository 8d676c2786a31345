/*
 * Click listener that dismisses the popupWindow of the Perfect_data_01198 host it was built with.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class DismissClickListener3 implements View.OnClickListener {
    final Perfect_data_01198 host;

    DismissClickListener3 (Perfect_data_01198 host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        this.host.popupWindow.dismiss();
    }
}
