/*
 * Restores MyPageFragment's host window when its popup closes. It sets alpha back to 1, adds
 * FLAG_DIM_BEHIND and applies the attributes.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

/** 弹窗关闭时恢复窗口不透明度 */
class WindowAlphaResetListener implements PopupWindow.OnDismissListener {
    final MyPageFragment owner;

    WindowAlphaResetListener(MyPageFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onDismiss() {
        // The fragment must still be attached to its activity when the popup is dismissed.
        WindowManager.LayoutParams lp = owner.getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        owner.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        owner.getActivity().getWindow().setAttributes(lp);
    }
}
