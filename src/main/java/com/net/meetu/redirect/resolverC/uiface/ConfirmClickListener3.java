/*
 * Handles the confirm button of a popup in personal_information_01215. With action 1 it copies the
 * activity's avatarPath string into ageValue. Any other action value only closes the popup, which
 * happens in every case.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

/**
 * 确认按钮逻辑
 */
class ConfirmClickListener3 implements View.OnClickListener {
    final personal_information_01215 activity;
    final int action;

    ConfirmClickListener3(personal_information_01215 activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (action == 1) {
            activity.ageValue.setText(activity.avatarPath);
        }
        // 关闭弹窗
        activity.popupWindow.dismiss();
    }
}
