/*
 * Closes the activity's pickerPopup when the view this listener is attached to is clicked.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class IncomeDismissClickListener
    implements View.OnClickListener
{

    @Override
    public void onClick(View v)
    {
        activity.pickerPopup.dismiss();
    }

    final income_detail_01201 activity;

    IncomeDismissClickListener(income_detail_01201 income_detail_01201)
    {
        activity = income_detail_01201;
    }
}
