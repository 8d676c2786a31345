/*
 * Click handler that dismisses the popupWindow field of Perfect_data_01198 and holds only the
 * activity reference passed at construction.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class PerfectDataDismissListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View view) {
        owner.popupWindow.dismiss();
    }

    PerfectDataDismissListener(Perfect_data_01198 perfect_data_01198) {
        owner = perfect_data_01198;
    }

    final Perfect_data_01198 owner;
}
