/*
 * Closes the shared popupWindow of a RecommendFragment2 on click; the fragment must have created
 * that popup before any click arrives.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class ActivityPopupCloseListener implements View.OnClickListener {
    final RecommendFragment2 f;
    ActivityPopupCloseListener(RecommendFragment2 fragment) { this.f = fragment; }
    @Override
    public void onClick(View v) {
        // 关闭弹窗
        f.popupWindow.dismiss();
    }

}
