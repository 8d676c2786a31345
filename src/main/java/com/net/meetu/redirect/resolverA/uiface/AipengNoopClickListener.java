/*
 * Click handler with an empty onClick; binding it makes a view consume taps without any action
 * following.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class AipengNoopClickListener implements View.OnClickListener {

    private final Aipeng_fragement_01198 activity;

    AipengNoopClickListener(Aipeng_fragement_01198 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
