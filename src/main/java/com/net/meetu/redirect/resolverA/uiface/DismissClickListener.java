/*
 * Click handler that dismisses the chargePopup of the Aipeng_fragement_01198 it was built with,
 * whichever view was clicked.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class DismissClickListener implements View.OnClickListener{
    final Aipeng_fragement_01198 fragment;
    DismissClickListener(Aipeng_fragement_01198 fragment){
        this.fragment=fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.chargePopup.dismiss();
    }
}
