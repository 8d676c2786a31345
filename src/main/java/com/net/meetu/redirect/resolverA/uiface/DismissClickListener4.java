/*
 * Click handler that dismisses the general popup of Aipeng_fragement_01198; it acts the same as
 * AipengDismissClickListener2 but is a separate class.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class DismissClickListener4 implements android.view.View.OnClickListener {

    DismissClickListener4(final Aipeng_fragement_01198 aipengFragement_01198) {
        owner = aipengFragement_01198;
    }

    @Override
    public void onClick(View v) {
        owner.generalPopup.dismiss();
    }

    final Aipeng_fragement_01198 owner;
}
