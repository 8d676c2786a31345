/*
 * Opens the personal details screen for the missed call at a position fixed when the listener is
 * made, passing that call's user id under the key "user_id".
 */
package com.net.meetu.redirect.resolverC.interface4;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverA.uiface.Personal_details_01198;

/**
 * Listener of missed call
 */

class MissedCallClickListener implements View.OnClickListener
{
    /**
     * Adapter
     */
    final MissedCallAdapter adapter;
    /**
     * Item position
     */
    final int position;
    /**
     * Constructor
     * @param adapter Adapter
     * @param position Item position
     */
    MissedCallClickListener(MissedCallAdapter adapter,int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        // Each click builds a fresh Intent and stores it in the adapter's shared intent field
        // before starting it with the adapter's context.
        adapter.intent = new Intent();
        adapter.intent.setClass(adapter.context, Personal_details_01198.class);
        adapter.intent.putExtra("user_id", adapter.calls.get(position).getUserId());

        adapter.context.startActivity(adapter.intent);
    }
}
