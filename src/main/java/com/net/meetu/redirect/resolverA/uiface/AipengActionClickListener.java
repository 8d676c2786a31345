/*
 * Click handler that passes its two stored strings, unchanged and in constructor order, to the
 * owner's downloadApk each time the bound view is tapped.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class AipengActionClickListener implements View.OnClickListener {

    private final Aipeng_fragement_01198 owner;
    private final String first;
    private final String second;

    AipengActionClickListener(Aipeng_fragement_01198 owner, String first, String second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View v) {
        owner.downloadApk(first, second);
    }
}
