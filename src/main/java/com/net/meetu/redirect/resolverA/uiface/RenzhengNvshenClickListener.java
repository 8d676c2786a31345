/*
 * Click handler that closes the popup first and then starts renzheng_nvshen_01182. The new Intent
 * is stored in the activity's shared intent field, replacing whatever that field held.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverB.uiface.renzheng_nvshen_01182;

class RenzhengNvshenClickListener implements View.OnClickListener {

    private final Personal_details_01198 activity;

    RenzhengNvshenClickListener(Personal_details_01198 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        activity.intent = new Intent();
        activity.intent.setClass(activity, renzheng_nvshen_01182.class);
        activity.startActivity(activity.intent);
    }
}
