/*
 * Click handler for ChatActivity_service that dismisses whatever popup its popupWindow field holds
 * when the click arrives.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

class DismissPopupClickListener implements View.OnClickListener {

    private final ChatActivity_service activity;

    DismissPopupClickListener(ChatActivity_service activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }

}
