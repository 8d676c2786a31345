/*
 * Handles a click on a chat list entry: it shows the shared loading dialog, then starts the
 * personal details screen with the entry's user id under the key "user_id". The position is fixed
 * when the listener is made, so at click time it reads whatever item sits at that index of the
 * adapter's list.
 */
package com.net.meetu.redirect.resolverC.interface4;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.uiface.Personal_details_01198;

/**
 * Listener of show jump
 */

class JumpClickListener implements View.OnClickListener
{
    /**
     * Adapter
     */
    final ChatListAdapter adapter;
    /**
     * Item position
     */
    final int position;

    /**
     * Constructor
     *
     * @param adapter  Adapter
     * @param position Item position
     */
    JumpClickListener(ChatListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        Log.v("JUMP", "Click :" + adapter.items.get(position).getUserId());
        Util.getInstance().ShowLoadingDialog(adapter.context);

        Intent intent = new Intent();
        intent.putExtra("user_id", adapter.items.get(position).getUserId());
        intent.setClass(adapter.context, Personal_details_01198.class);
        adapter.context.startActivity(intent);
    }
}
