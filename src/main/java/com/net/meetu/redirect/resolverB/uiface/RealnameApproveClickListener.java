/*
 * Closes the goddess verification screen's popup and opens the real-name identity screen
 * Identity_approve_01196. The intent is stored in the owner's launchIntent field instead of a
 * local variable, replacing any earlier intent.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverA.uiface.Identity_approve_01196;

class RealnameApproveClickListener implements View.OnClickListener {
    RealnameApproveClickListener(renzheng_nvshen_01182 owner) {this.owner = owner;}

    @Override
    public void onClick(View v) {
        owner.popupWindow.dismiss();
        owner.launchIntent = new Intent();
        owner.launchIntent.setClass(owner, Identity_approve_01196.class);
        owner.startActivity(owner.launchIntent);
    }

    private final renzheng_nvshen_01182 owner;
}
