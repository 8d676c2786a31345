/*
 * Touch handler that closes the WalletPage pricePopup if it is showing. It returns false, so the
 * touched view still receives and handles the event.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchDismissListener2
    implements View.OnTouchListener
{

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if(host.pricePopup.isShowing())
            host.pricePopup.dismiss();
        return false;
    }

    final WalletPage host;

    PopupTouchDismissListener2(WalletPage nvshencodingstep2_01168)
    {
        host = nvshencodingstep2_01168;
    }
}
