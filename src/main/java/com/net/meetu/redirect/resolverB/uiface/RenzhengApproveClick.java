/*
 * Closes the renzheng_nvshen_01182 popup and starts Identity_approve_01196 through the activity's
 * launchIntent field.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverA.uiface.Identity_approve_01196;

class RenzhengApproveClick implements View.OnClickListener {
    final renzheng_nvshen_01182 activity;

    RenzhengApproveClick(renzheng_nvshen_01182 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
        // A new Intent replaces any earlier launchIntent on each click.
        activity.launchIntent = new Intent();
        activity.launchIntent.setClass(activity, Identity_approve_01196.class);
        activity.startActivity(activity.launchIntent);
    }
}
