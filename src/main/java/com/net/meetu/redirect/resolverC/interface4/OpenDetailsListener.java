/*
 * Click handler on a NearbyPeopleAdapter row body. It starts the profile details activity with the
 * row user's id under user_id and the say-hi flag under user_sayhi, using a new local Intent each
 * time.
 */
package com.net.meetu.redirect.resolverC.interface4;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverA.uiface.Personal_details_01198;

// Listener para abrir detalhes do usuário com intent
class OpenDetailsListener implements View.OnClickListener {
    private final int position;
    private final NearbyPeopleAdapter adapter;

    OpenDetailsListener(NearbyPeopleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // position must already be header-adjusted, because it indexes users directly.
        intent.putExtra("user_id", adapter.users.get(position).getUserId());
        intent.putExtra("user_sayhi", adapter.users.get(position).isSayHi());
        intent.setClass(adapter.context, Personal_details_01198.class);
        adapter.context.startActivity(intent);
    }
}
