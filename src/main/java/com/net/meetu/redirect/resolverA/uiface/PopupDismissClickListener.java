/*
 * Click handler that dismisses the fragment's generalPopup; that popup must exist before any view
 * using this listener can be clicked.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class PopupDismissClickListener implements View.OnClickListener {
    final Aipeng_fragement_01198 fragment;

    PopupDismissClickListener(Aipeng_fragement_01198 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.generalPopup.dismiss();
    }
}
