/*
 * Closes the RecommendFragment3 popupWindow on click, with the same effect as
 * OwnerPopupCloseClickListener.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class PopupCloseClickListener2 implements View.OnClickListener {
    final RecommendFragment3 f;
    PopupCloseClickListener2(RecommendFragment3 fragment) { this.f = fragment; }
    @Override
    public void onClick(View v) {
            f.popupWindow.dismiss();
}

}
