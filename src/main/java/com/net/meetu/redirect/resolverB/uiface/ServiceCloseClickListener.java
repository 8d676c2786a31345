/*
 * Closes the service chat activity's popup, held in its popupWindow field, when the bound close
 * button is clicked.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

class ServiceCloseClickListener implements View.OnClickListener {
    ServiceCloseClickListener(ChatActivity_service owner) {this.owner = owner;}

    public void onClick(View v) {

        owner.popupWindow.dismiss();  //点击按钮关闭pop窗口
    }

    private final ChatActivity_service owner;
}
