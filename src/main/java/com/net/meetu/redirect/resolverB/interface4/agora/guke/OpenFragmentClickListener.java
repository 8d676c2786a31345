/*
 * Opens Aipeng_fragement_01198 with the "select" extra "求撩", storing the Intent in the fragment's
 * intent field. Unlike the listener that ends the call first, it leaves the call running and does
 * no teardown.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverA.uiface.Aipeng_fragement_01198;

class OpenFragmentClickListener implements View.OnClickListener {
    final CallingFragment2 owner;

    OpenFragmentClickListener(CallingFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.intent = new Intent();
        owner.intent.setClass(owner.activity, Aipeng_fragement_01198.class);
        owner.intent.putExtra("select", "求撩");
        owner.activity.startActivity(owner.intent);
    }
}
