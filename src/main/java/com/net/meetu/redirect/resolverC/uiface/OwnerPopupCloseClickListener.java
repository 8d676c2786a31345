/*
 * Click handler that closes a RecommendFragment3's popupWindow; the popup must already exist when
 * the click arrives.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class OwnerPopupCloseClickListener implements View.OnClickListener {
    final RecommendFragment3 f;
    OwnerPopupCloseClickListener(RecommendFragment3 fragment) { this.f = fragment; }
    @Override
    public void onClick(View v) {
            f.popupWindow.dismiss();

        }

}
