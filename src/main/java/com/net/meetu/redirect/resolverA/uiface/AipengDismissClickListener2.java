/*
 * Click handler that closes the general popup of Aipeng_fragement_01198, using only the activity
 * reference it was given at construction.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class AipengDismissClickListener2 implements android.view.View.OnClickListener {

    @Override
    public void onClick(View view) {
        owner.generalPopup.dismiss();
    }

    AipengDismissClickListener2(Aipeng_fragement_01198 aipeng_fragement_01198) {
        owner = aipeng_fragement_01198;
    }

    final Aipeng_fragement_01198 owner;
}
