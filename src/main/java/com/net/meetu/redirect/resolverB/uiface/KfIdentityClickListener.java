/*
 * Closes the customer-service chat popup, then opens the goddess verification screen
 * renzheng_nvshen_01182 with an explicit intent aimed at that class.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.content.Intent;
import android.view.View;

/**
 * 认证点击事件
 */
 class KfIdentityClickListener implements View.OnClickListener
{
    KfIdentityClickListener(ChatActivity_KF owner) {this.owner = owner;}

    public void onClick(View v) {

        owner.popupWindow.dismiss();  //点击按钮关闭pop窗口
        //女神认证
        Intent intent = new Intent();
        intent.setClass(owner, renzheng_nvshen_01182.class);
        owner.startActivity(intent);
    }

    private final ChatActivity_KF owner;
}
