/*
 * Click handler that queues message 2002 on the personalDetails handler reached through owner;
 * that handler decides what the click does.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class SendMessageClickListener2 implements View.OnClickListener {
    final HelloClickListener owner; // 存储对外部类实例的引用

    // 构造函数，接收外部类实例
    SendMessageClickListener2(HelloClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.personalDetails.handler.sendMessage(owner.personalDetails.handler.obtainMessage(2002));
    }
}
