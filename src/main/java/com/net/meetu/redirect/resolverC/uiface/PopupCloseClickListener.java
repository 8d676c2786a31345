package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class PopupCloseClickListener implements View.OnClickListener {
    final PaySelectActivity activity;

    PopupCloseClickListener(PaySelectActivity paySelectActivity) {
        this.activity = paySelectActivity;
    }

    @Override
    public void onClick(View v) {
        // popup must already exist here, or this throws NullPointerException.
        this.activity.popup.dismiss();
    }
}
