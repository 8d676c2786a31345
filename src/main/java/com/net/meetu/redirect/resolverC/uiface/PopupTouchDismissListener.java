/*
 * Touch handler that closes the WalletPage price popup when that popup is showing.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchDismissListener implements View.OnTouchListener {
    final WalletPage f;
    PopupTouchDismissListener(WalletPage fragment) { this.f = fragment; }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
            if (f.pricePopup.isShowing()) {
                f.pricePopup.dismiss();
            }
            // Returning false leaves the touch unconsumed, so the touched view still handles it as
            // usual.
            return false;
}

}
