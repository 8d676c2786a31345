/*
 * Closes the owner's price popup on any touch, but only if it is showing.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.MotionEvent;
import android.view.View;

class DismissPopupTouchListener implements View.OnTouchListener {


	    final WalletPage owner;


	    DismissPopupTouchListener(WalletPage owner) {
	          this.owner = owner;
	    }


@Override
public boolean onTouch(View v, MotionEvent e)
{
    if(owner.pricePopup.isShowing())
    	owner.pricePopup.dismiss();



	// Returning false leaves the touch unconsumed, so the touched view still handles it normally.
	return false;
}

}
