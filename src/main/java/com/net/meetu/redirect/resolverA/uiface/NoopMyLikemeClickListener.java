/*
 * A click listener for My_likeme_01196A whose onClick does nothing, so taps on its view bring no
 * action.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class NoopMyLikemeClickListener implements View.OnClickListener {

    private final My_likeme_01196A activity;

    NoopMyLikemeClickListener(My_likeme_01196A activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
