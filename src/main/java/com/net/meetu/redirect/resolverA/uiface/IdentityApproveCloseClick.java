/*
 * Close handler for the Identity_approve_01196 popup: dismisses it, then finishes the owner, so
 * closing the popup also leaves the screen.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class IdentityApproveCloseClick implements View.OnClickListener {

    final Identity_approve_01196 owner;

    IdentityApproveCloseClick(Identity_approve_01196 owner2) {
        this.owner = owner2;
    }

    @Override
    public void onClick(View v) {
        // 隐藏弹出窗口
        owner.popupWindow.dismiss();
        owner.finish();
    }
}
