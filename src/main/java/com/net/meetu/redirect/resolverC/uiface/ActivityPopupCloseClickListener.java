/*
 * Click handler that closes the popup window held by a RecommendFragment2 when the view it is
 * attached to is tapped.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

class ActivityPopupCloseClickListener implements View.OnClickListener {
    final RecommendFragment2 f;
    ActivityPopupCloseClickListener(RecommendFragment2 fragment) { this.f = fragment; }
    @Override
    public void onClick(View v) {
            // 关闭弹窗
            f.popupWindow.dismiss();

    }

}
