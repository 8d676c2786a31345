/*
 * Dismiss callback for Seek_tease_01196A popups that brings back full window opacity and then
 * finishes the activity. Any way of closing the popup therefore also closes that screen.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class SeekDismissListener implements PopupWindow.OnDismissListener{

    final Seek_tease_01196A activity;
    SeekDismissListener(Seek_tease_01196A activity){
        this.activity=activity;
    }
    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
        activity.finish();

    }
}
