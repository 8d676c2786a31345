/*
 * Handles the leave button of Aipeng_lianxikefu_01215's unsaved-changes prompt. The popup is
 * dismissed before the activity finishes, so it is not left showing over a closing window.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

/**
 * 未保存提示里的“离开”：关闭弹窗并退出页面。
 */
class FinishOnClickListener implements View.OnClickListener {
    final Aipeng_lianxikefu_01215 owner;

    FinishOnClickListener(Aipeng_lianxikefu_01215 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.myWindow.dismiss();
        owner.finish();
    }
}
