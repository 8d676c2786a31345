/*
 * Click handler that dismisses whatever popup the owner's generalPopup field holds at the moment
 * of the tap.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class AipengCloseClickListener implements View.OnClickListener {

    private final Aipeng_fragement_01198 activity;

    AipengCloseClickListener(Aipeng_fragement_01198 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.generalPopup.dismiss();
    }
}
