/*
 * Dismisses RecommendFragment3's popupWindow on click and does nothing else, so nothing typed in
 * it is sent.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class PopupDismissClickListener3 implements View.OnClickListener {
    final RecommendFragment3 owner;

    PopupDismissClickListener3(RecommendFragment3 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.popupWindow.dismiss();
    }
}
