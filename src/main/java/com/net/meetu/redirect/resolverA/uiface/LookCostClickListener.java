package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

import com.net.meetu.redirect.resolverA.interface3.AidouRequest;

class LookCostClickListener implements View.OnClickListener {
    final Personal_details_01198 activity;
    final View parent;

    LookCostClickListener(Personal_details_01198 personal_details_01198, View view) {
        this.activity = personal_details_01198;
        this.parent = view;
    }

    @Override
    public void onClick(View v) {
        if ("0".equals(this.activity.spareCode3)) {
            this.activity.popupWindow.dismiss();
            this.activity.showPopupspWindow_no(this.parent);
            return;
        }
        this.activity.popupWindow.dismiss();
        AidouRequest aidouRequest = new AidouRequest("look_cost_search", new String[]{this.activity.myUserId, this.activity.userId, this.activity.imageUrl, "", ""}, this.activity.handler);
        Thread thread = new Thread(aidouRequest.runnable);
        thread.start();
    }
}
