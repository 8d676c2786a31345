/*
 * Hides faceContainer whenever the watched view's focus changes; hasFocus is not checked, so both
 * gaining and losing focus hide it.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.view.View;

class FocusHideListener implements View.OnFocusChangeListener {
    final ChatActivity_KF activity;
    FocusHideListener(ChatActivity_KF activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        activity.faceContainer.setVisibility(View.GONE);
    }
}
