/*
 * Undoes the popup dim for SkillManagementFragment's activity on dismiss. It sets the window alpha
 * back to 1, adds FLAG_DIM_BEHIND, and then applies the changed attributes to the window.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 重置弹窗透明背景
 */
class WindowAlphaResetListener3 implements PopupWindow.OnDismissListener {
    final SkillManagementFragment host;
    WindowAlphaResetListener3(SkillManagementFragment host) {
        this.host = host;
    }

    @Override
    public void onDismiss() {
        // Precondition: the fragment must still be attached when the popup closes, since
        // getActivity() is used without a null check.
        WindowManager.LayoutParams params = host.getActivity().getWindow().getAttributes();
        params.alpha = 1f;
        host.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        host.getActivity().getWindow().setAttributes(params);
    }
}
