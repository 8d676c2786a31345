/*
 * Opens the Identity_approve_01196 activity when clicked. It builds the intent from the
 * RecommendFragment3's stored context and starts it through the fragment itself.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverA.uiface.Identity_approve_01196;

class IdentityApproveClickListener implements View.OnClickListener {
    final RecommendFragment3 f;
    IdentityApproveClickListener(RecommendFragment3 fragment) { this.f = fragment; }
    @Override
    public void onClick(View v) {
            Intent intent = new Intent(f.context, Identity_approve_01196.class);
            f.startActivity(intent);
        }

}
