/*
 * Closes the RecommendFragment's popupWindow, which must already exist when the button is clicked.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

/**
 * 取消按钮
 */
class DismissClickListener4 implements View.OnClickListener {
    final RecommendFragment holder;
    DismissClickListener4(RecommendFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.popupWindow.dismiss();
    }
}
