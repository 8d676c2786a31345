/*
 * Closes the fragment's popup, then opens my_wallet_01182 with the extra "style" set to "vip",
 * reusing the fragment's intent field and context.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.Intent;
import android.view.View;

class WalletPopupClickListener implements View.OnClickListener {
    final SkillManagementFragment owner;

    WalletPopupClickListener(SkillManagementFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View arg0) {
        owner.popup.dismiss();
        // The fragment's intent field is replaced on each click, so whatever it held before is
        // dropped.
        owner.intent = new Intent();
        owner.intent.setClass(owner.context, my_wallet_01182.class);
        owner.intent.putExtra("style", "vip");
        owner.startActivity(owner.intent);
    }
}
