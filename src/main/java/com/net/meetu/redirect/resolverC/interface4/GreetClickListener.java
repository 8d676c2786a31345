/*
 * Sends a greeting to the user at one list position. Both package constructors take the context
 * and item list from a RecommendListAdapter or a NearbyAdapter and pass them to the private
 * constructor. onClick builds an XmppInviteSender for that user's id, photo and nickname and calls
 * sendNothing with the greeting text.
 */
package com.net.meetu.redirect.resolverC.interface4;

import android.content.Context;
import android.view.View;

import app.chat.invite.XmppInviteSender;

import com.net.meetu.redirect.resolverC.getset.UserProfile;

import java.util.List;

class GreetClickListener implements android.view.View.OnClickListener {
    final Context context;
    /**
     * The list reference is captured when the listener is built, but the element is looked up by
     * position only when clicked.
     */
    final List<UserProfile> items;
    final int position;

    GreetClickListener(RecommendListAdapter adapter, int position) {
        this(adapter.context, adapter.items, position);
    }

    GreetClickListener(NearbyAdapter adapter, int position) {
        this(adapter.context, adapter.items, position);
    }

    private GreetClickListener(Context context, List<UserProfile> items, int position) {
        this.context = context;
        this.items = items;
        this.position = position;

    }

    @Override
    public void onClick(View v) {
        XmppInviteSender xmppInviteSender = new XmppInviteSender(context, items.get(position).getId(),
                items.get(position).getPhoto(), items.get(position).getNickname());
        xmppInviteSender.sendNothing("打招呼");


    }
}
