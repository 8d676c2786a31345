/*
 * Click listener that closes whatever popup the customer-service chat activity currently holds in
 * its popupWindow field.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

 class KfDismissClickListener3 implements View.OnClickListener {
    KfDismissClickListener3(ChatActivity_KF owner) {this.owner = owner;}

    public void onClick(View v) {
        //点击按钮关闭pop窗口
        owner.popupWindow.dismiss();
    }

    private final ChatActivity_KF owner;
}
