package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class LikeMeDismissListener implements View.OnClickListener {
    final My_likeme_01196A activity;

    LikeMeDismissListener(My_likeme_01196A my_likeme_01196A) {
        this.activity = my_likeme_01196A;
    }

    @Override
    public void onClick(View v) {
        this.activity.popupWindow.dismiss();
    }
}
