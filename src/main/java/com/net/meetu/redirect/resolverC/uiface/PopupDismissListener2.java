package com.net.meetu.redirect.resolverC.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 分享弹窗关闭时恢复窗口透明度。
 */
class PopupDismissListener2 implements PopupWindow.OnDismissListener {
    final promote_page_01192 activity;

    PopupDismissListener2(promote_page_01192 activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }
}
