/*
 * Dismiss callback for a RecommendFragment2 popup that sets the host activity window's alpha back
 * to 1, so the screen behind is fully opaque again.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

class ActivityPopupRestoreListener implements PopupWindow.OnDismissListener {
    final RecommendFragment2 f;
    ActivityPopupRestoreListener(RecommendFragment2 fragment) { this.f = fragment; }
    @Override
    public void onDismiss() {
        // 关闭PopupWindow 时，恢复原来的透明度
        WindowManager.LayoutParams lp = f.getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        f.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The alpha change only reaches the window once the attributes are written back with
        // setAttributes. The fragment must still be attached so that getActivity returns an
        // activity.
        f.getActivity().getWindow().setAttributes(lp);
    }

}
