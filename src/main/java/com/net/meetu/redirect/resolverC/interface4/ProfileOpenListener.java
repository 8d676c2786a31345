/*
 * Opens the profile details activity for one NearbyAdapter row. On click it puts that item's user
 * id under user_id in a new Intent, stores the Intent in the adapter's intent field and starts it
 * from the adapter's context.
 */
package com.net.meetu.redirect.resolverC.interface4;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverA.uiface.Personal_details_01198;

// Listener para open perfil: abre detalhes via intent
class ProfileOpenListener implements View.OnClickListener {
    private final NearbyAdapter adapter;
    private final int position;

    ProfileOpenListener(NearbyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.intent = new Intent();
        adapter.intent.putExtra("user_id", adapter.items.get(position).getUserId());
        adapter.intent.setClass(adapter.context, Personal_details_01198.class);
        adapter.context.startActivity(adapter.intent);
    }
}
