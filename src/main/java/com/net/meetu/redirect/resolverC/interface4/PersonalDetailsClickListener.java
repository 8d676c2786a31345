/*
 * Opens the profile screen for the row's user, using the adapter's context and item list. position
 * is captured when the listener is built and must still index that user's item in adapter.items at
 * click time.
 */
package com.net.meetu.redirect.resolverC.interface4;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverA.uiface.Personal_details_01198;

/**
 * Opens the row's user in Personal_details_01198 (extra user_id).
 */
class PersonalDetailsClickListener implements View.OnClickListener {
    final RecommendListAdapter adapter;
    final int position;

    PersonalDetailsClickListener(RecommendListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, Personal_details_01198.class);
        // The id is read when the click happens, not when the row was bound.
        intent.putExtra("user_id", adapter.items.get(position).getUserId());
        adapter.context.startActivity(intent);
    }
}
