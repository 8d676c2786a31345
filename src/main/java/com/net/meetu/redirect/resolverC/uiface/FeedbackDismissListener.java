/*
 * When a popup on Aipeng_lianxikefu_01215 is dismissed, this listener restores the activity window
 * to full opacity.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class FeedbackDismissListener
    implements PopupWindow.OnDismissListener
{

    @Override
    public void onDismiss()
    {
        WindowManager.LayoutParams layoutparams = activity.getWindow().getAttributes();
        layoutparams.alpha = 1.0F;
        // Flag value 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND; the alpha change takes
        // effect once setAttributes writes the attributes back to the window.
        activity.getWindow().addFlags(2);
        activity.getWindow().setAttributes(layoutparams);
    }

    final Aipeng_lianxikefu_01215 activity;

    FeedbackDismissListener(Aipeng_lianxikefu_01215 aipeng_lianxikefu_01215)
    {
        activity = aipeng_lianxikefu_01215;
    }
}
