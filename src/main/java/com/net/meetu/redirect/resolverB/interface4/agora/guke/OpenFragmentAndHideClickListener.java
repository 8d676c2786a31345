/*
 * Ends the current call with finishCall(false) and notifyCallStart, then opens
 * Aipeng_fragement_01198 with the extra "select" set to "求撩". The new Intent replaces any earlier
 * one in the fragment's intent field, and the host activity is not finished.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverA.uiface.Aipeng_fragement_01198;

class OpenFragmentAndHideClickListener implements View.OnClickListener {
    final CallingFragment2 owner;

    OpenFragmentAndHideClickListener(CallingFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.callback.getCode() != 1)
            owner.callback.getCode();
        owner.finishCall(false);
        owner.notifyCallStart();
        owner.intent = new Intent();
        owner.intent.setClass(owner.activity, Aipeng_fragement_01198.class);
        owner.intent.putExtra("select", "求撩");
        owner.activity.startActivity(owner.intent);
    }
}
