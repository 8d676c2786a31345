/*
 * Click handler that closes the activity's current popup first, then starts renzheng_nvshen_01182
 * through an explicit intent that carries no extras.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.content.Intent;
import android.view.View;

class CertifyClickListener implements View.OnClickListener {

    private final ChatActivity_service activity;

    CertifyClickListener(ChatActivity_service activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        Intent intent = new Intent();
        intent.setClass(activity, renzheng_nvshen_01182.class);
        activity.startActivity(intent);
    }
}
