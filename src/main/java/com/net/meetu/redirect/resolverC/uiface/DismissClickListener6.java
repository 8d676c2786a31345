/*
 * Click listener that dismisses the popupWindow of the AppointFragment it holds, reading that
 * field at click time.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class DismissClickListener6 implements View.OnClickListener
{
    final AppointFragment appointFragment;

    DismissClickListener6(final AppointFragment appointFragment) {
        this.appointFragment = appointFragment;
    }

    @Override
    public void onClick(final View view) {
        appointFragment.popupWindow.dismiss();
    }
}
