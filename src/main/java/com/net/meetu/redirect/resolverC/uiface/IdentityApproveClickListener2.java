/*
 * Opens Identity_approve_01196 when clicked, starting it from the owning RecommendFragment3 with
 * that fragment's context. The intent carries no extras.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverA.uiface.Identity_approve_01196;

class IdentityApproveClickListener2 implements View.OnClickListener {
    final RecommendFragment3 owner;

    IdentityApproveClickListener2(RecommendFragment3 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent_identity_approve = new Intent(owner.context, Identity_approve_01196.class);
        owner.startActivity(intent_identity_approve);
    }
}
