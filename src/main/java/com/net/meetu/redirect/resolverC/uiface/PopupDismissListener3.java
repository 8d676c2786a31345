package com.net.meetu.redirect.resolverC.uiface;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 删除确认框关闭时，把 ResumeListPage 所在窗口的透明度恢复为1。
 */
class PopupDismissListener3 implements PopupWindow.OnDismissListener {
    final ResumeListPage owner;

    PopupDismissListener3(ResumeListPage owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = owner.getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        owner.getActivity().getWindow().setAttributes(lp);
    }
}
