/*
 * Closes the popup that the customer-service chat activity's popupWindow field refers to at the
 * moment of the click.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

/**
 * pop窗口关闭按钮 点击事件监听器
 */
class KfPopupCloseListener implements View.OnClickListener {
    KfPopupCloseListener(ChatActivity_KF owner) {this.owner = owner;}

    public void onClick(View v) {

        owner.popupWindow.dismiss();  //点击按钮关闭pop窗口
    }

    private final ChatActivity_KF owner;
}
