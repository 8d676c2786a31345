/*
 * Click handler that dismisses ChatActivity_service's popupWindow; it keeps no state of its own
 * and acts exactly like DismissPopupClickListener.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

class DismissServicePopupClickListener implements View.OnClickListener {

    private final ChatActivity_service activity;

    DismissServicePopupClickListener(ChatActivity_service activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
