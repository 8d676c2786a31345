/*
 * When a WalletPage popup is dismissed, resets the hosting activity's window alpha to 1.0 and adds
 * flag 2, FLAG_DIM_BEHIND. The page must still be attached, because the window is reached through
 * getActivity.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class WindowRestoreListener
    implements PopupWindow.OnDismissListener
{

    @Override
    public void onDismiss()
    {
        WindowManager.LayoutParams layoutparams = host.getActivity().getWindow().getAttributes();
        layoutparams.alpha = 1.0F;
        host.getActivity().getWindow().addFlags(2);
        host.getActivity().getWindow().setAttributes(layoutparams);
    }

    final WalletPage host;

    WindowRestoreListener(WalletPage nvshencodingstep2_01168)
    {
        host = nvshencodingstep2_01168;
    }
}
