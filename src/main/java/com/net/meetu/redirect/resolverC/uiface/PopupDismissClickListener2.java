/*
 * Click handler that closes the WalletPage pricePopup; it keeps the page only to reach that popup.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class PopupDismissClickListener2
    implements View.OnClickListener
{

    @Override
	public void onClick(View v)
    {
        host.pricePopup.dismiss();
    }

    final WalletPage host;

    PopupDismissClickListener2(WalletPage nvshencodingstep2_01168)
    {
        host = nvshencodingstep2_01168;
    }
}
