/*
 * Click handler for the chatshow popup that closes the popup and then opens the promote_page_01192
 * screen with an explicit intent and no extras.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverC.uiface.promote_page_01192;

class ChatshowPromoteClickListener implements View.OnClickListener {
    final chatshow activity;

    ChatshowPromoteClickListener(chatshow activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The popup is dismissed before the new screen starts, so it is not still open when the
        // user comes back.
        activity.popupWindow.dismiss();
        Intent intent = new Intent();
        intent.setClass(activity, promote_page_01192.class);
        activity.startActivity(intent);
    }
}
