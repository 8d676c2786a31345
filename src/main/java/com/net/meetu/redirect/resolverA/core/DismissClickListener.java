/*
 * Click listener that closes the AnimDialog it was built with; AnimDialog attaches it to its
 * animated image.
 */
package com.net.meetu.redirect.resolverA.core;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final AnimDialog dialog;

    DismissClickListener(AnimDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
