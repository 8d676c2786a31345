/*
 * Flips a popup item's label between the add-to-blacklist and remove-from-blacklist texts, then
 * calls ChatActivity_KF.toggleBlacklist and closes the activity's popup.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.view.View;
import android.widget.TextView;

class BlacklistToggleListener implements View.OnClickListener {
    final ChatActivity_KF activity;
    final TextView textView;
    BlacklistToggleListener(ChatActivity_KF activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        // The current label decides which branch runs, so it is read before the text is changed
        // below.
        String cb_addList_message = textView.getText().toString();
        if ("加入黑名单".equals(cb_addList_message)) {
            activity.popupWindow.dismiss();
            textView.setText("移出黑名单");
        } else {
            textView.setText("加入黑名单");
        }
        ChatActivity_KF.toggleBlacklist(activity, view);
        activity.popupWindow.dismiss();
    }
}
