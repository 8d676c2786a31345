/*
 * Click handler that closes whichever popup the activity's popupWindow field refers to at click
 * time.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class NotVipDismissClickListener implements View.OnClickListener {

    private final Not_vip_video_01198 activity;

    NotVipDismissClickListener(Not_vip_video_01198 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
