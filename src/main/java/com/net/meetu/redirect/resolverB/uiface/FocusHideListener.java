/*
 * Hides the activity's faceContainer on every focus change, whether the view gains or loses focus,
 * because hasFocus is never read.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

class FocusHideListener implements View.OnFocusChangeListener {
    final ChatActivity_service activity;

    FocusHideListener(ChatActivity_service activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.faceContainer.setVisibility(View.GONE);
    }
}
