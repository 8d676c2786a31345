/*
 * Restores full window opacity for the activity hosting a RecommendFragment3 when one of its
 * popups closes. The window is reached through getActivity, so the fragment must still be attached
 * when the dismissal happens.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class OptionsDismissListener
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

    final RecommendFragment3 host;

    OptionsDismissListener(RecommendFragment3 recommendfragment3)
    {
        super();
        host = recommendfragment3;
    }
}
