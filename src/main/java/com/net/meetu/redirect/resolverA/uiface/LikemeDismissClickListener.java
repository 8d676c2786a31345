/*
 * Click handler that dismisses My_likeme_01196A's popupWindow. That popup must already exist when
 * the click arrives.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class LikemeDismissClickListener implements View.OnClickListener {
    final My_likeme_01196A activity;

    LikemeDismissClickListener(My_likeme_01196A activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
