/*
 * Click listener that dismisses the popup held by the given ChatActivity_KF whenever its view is
 * clicked.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

class DismissOnClickListener2 implements View.OnClickListener {

    final ChatActivity_KF activity;

    DismissOnClickListener2(ChatActivity_KF activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.popup.dismiss();
    }
}
