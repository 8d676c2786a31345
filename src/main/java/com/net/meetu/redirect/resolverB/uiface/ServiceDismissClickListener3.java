/*
 * A second close-button listener for the service chat, with the same effect as
 * ServiceCloseClickListener: it dismisses the popup held in popupWindow.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

/**
 * 弹出框点击关闭事件监听器
 */
 class ServiceDismissClickListener3 implements View.OnClickListener {
    ServiceDismissClickListener3(ChatActivity_service owner) {this.owner = owner;}

    public void onClick(View v) {
        //点击按钮关闭pop窗口
        owner.popupWindow.dismiss();
    }

    private final ChatActivity_service owner;
}
