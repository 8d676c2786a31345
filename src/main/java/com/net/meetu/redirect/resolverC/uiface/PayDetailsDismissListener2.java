/*
 * On popup dismissal, resets the Pay_details_01201 window alpha to 1.0 and adds flag 2,
 * WindowManager.LayoutParams.FLAG_DIM_BEHIND, before writing the attributes back to the window.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PayDetailsDismissListener2
    implements PopupWindow.OnDismissListener
{

   @Override
   public void onDismiss()
    {
        WindowManager.LayoutParams layoutparams = activity.getWindow().getAttributes();
        layoutparams.alpha = 1.0F;
        activity.getWindow().addFlags(2);
        activity.getWindow().setAttributes(layoutparams);
    }

    final Pay_details_01201 activity;

    PayDetailsDismissListener2(Pay_details_01201 pay_details_01201)
    {
        activity = pay_details_01201;
    }
}
