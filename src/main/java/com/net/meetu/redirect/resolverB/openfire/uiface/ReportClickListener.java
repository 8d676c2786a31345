/*
 * Opens the Report_01201B screen with the current chatId under the extra key "others_id", then
 * closes the popup; the report screen is started before the popup is dismissed.
 */
package com.net.meetu.redirect.resolverB.openfire.uiface;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverB.uiface.Report_01201B;

class ReportClickListener implements View.OnClickListener {
    final ChatActivity_KF activity;
    ReportClickListener(ChatActivity_KF activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("others_id", activity.chatId);
        intent.setClass(activity, Report_01201B.class);
        activity.startActivity(intent);

        activity.popupWindow.dismiss();
    }
}
