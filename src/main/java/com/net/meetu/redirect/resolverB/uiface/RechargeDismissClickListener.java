/*
 * Closes the recharge screen's popup, referenced by its shared popupWindow field, when the bound
 * view is clicked.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

/**
 * 点击事件监听器
 */
class RechargeDismissClickListener implements View.OnClickListener {
    RechargeDismissClickListener(Recharge_love_bean_01198 owner) {this.owner = owner;}

    public void onClick(View v) {

        owner.popupWindow.dismiss();  //点击按钮关闭pop窗口
    }

    private final Recharge_love_bean_01198 owner;
}
