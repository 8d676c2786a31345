/*
 * Click handler that dismisses whichever popup the given Personal_details_01198 holds in
 * popupWindow at the moment of the click.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class PersonalDismissClickListener implements View.OnClickListener{
    final Personal_details_01198 activity;
    PersonalDismissClickListener(Personal_details_01198 activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
