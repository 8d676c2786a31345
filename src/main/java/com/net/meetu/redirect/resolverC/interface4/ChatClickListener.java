/*
 * Handles a tap on a nearby-list row's chat button by opening ChatActivity_KF for the UserProfile
 * at its stored position. It passes that profile's id, nickname and photo as extras, stores the
 * intent in the adapter's shared intent field and starts it from the adapter's context.
 */
package com.net.meetu.redirect.resolverC.interface4;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverB.uiface.ChatActivity_KF;

class ChatClickListener implements View.OnClickListener
{
    final NearbyAdapter adapter;
    final int position;

    ChatClickListener(NearbyAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v)
    {
        // The item is read when the button is clicked, not when the listener was built, so it
        // reflects the list as it is at that moment.
        adapter.intent = new Intent(adapter.context, ChatActivity_KF.class);
        adapter.intent.putExtra("id", adapter.items.get(position).getId());
        adapter.intent.putExtra("nickname", adapter.items.get(position).getNickname());
        adapter.intent.putExtra("photo", adapter.items.get(position).getPhoto());
        adapter.context.startActivity(adapter.intent);
    }
}
