/*
 * Opens Report_01201B for the viewed user, passing userId as the others_id extra, and then closes
 * the profile popup.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverB.uiface.Report_01201B;

class ReportClickListener implements View.OnClickListener {
    final Personal_details_01198 activity;

    ReportClickListener(Personal_details_01198 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The new intent is stored in the activity's intent field, replacing whatever that field
        // held before.
        this.activity.intent = new Intent();
        this.activity.intent.setClass(this.activity, Report_01201B.class);
        this.activity.intent.putExtra("others_id", activity.userId);
        this.activity.startActivity(activity.intent);
        activity.popupWindow.dismiss();
    }
}
