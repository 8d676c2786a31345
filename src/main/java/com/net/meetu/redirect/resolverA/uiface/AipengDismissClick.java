/*
 * Click handler that only dismisses the notAuthPopup of its Aipeng_fragement_01198 owner and
 * changes nothing else.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class AipengDismissClick implements View.OnClickListener {

    final Aipeng_fragement_01198 owner;

    AipengDismissClick(Aipeng_fragement_01198 owner2) {
        this.owner = owner2;
    }

    @Override
    public void onClick(View v) {
        // 隐藏弹出窗口
        owner.notAuthPopup.dismiss();
    }
}
