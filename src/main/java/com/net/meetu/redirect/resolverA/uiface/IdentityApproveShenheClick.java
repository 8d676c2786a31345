/*
 * Review button handler: dismisses the owner's popup, starts renzheng_shenhe_01182 through an
 * explicit Intent stored in the owner's pendingIntent field, and finishes the owner so it is
 * removed from the back stack.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverB.uiface.renzheng_shenhe_01182;

class IdentityApproveShenheClick implements View.OnClickListener { // 审核

    final Identity_approve_01196 owner;

    IdentityApproveShenheClick(Identity_approve_01196 owner2) {
        this.owner = owner2;
    }

    @Override
    public void onClick(View v) {
        // 隐藏弹出窗口
        owner.popupWindow.dismiss();
        owner.pendingIntent = new Intent();
        owner.pendingIntent.setClass(owner,
                renzheng_shenhe_01182.class); // 跳转到审核页面
        owner.startActivity(owner.pendingIntent);
        owner.finish();
    }
}
