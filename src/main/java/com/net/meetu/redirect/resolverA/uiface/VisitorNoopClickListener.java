/*
 * Click handler with an empty onClick, so a bound view absorbs taps and nothing else happens.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class VisitorNoopClickListener implements View.OnClickListener {

    private final My_visitor_01196A activity;

    VisitorNoopClickListener(My_visitor_01196A activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
