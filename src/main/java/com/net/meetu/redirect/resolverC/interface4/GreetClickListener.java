package com.net.meetu.redirect.resolverC.interface4;

import android.view.View;

import app.chat.invite.XmppInviteSender;

class GreetClickListener implements android.view.View.OnClickListener {
    final RecommendListAdapter adapter;
    final int position;

    GreetClickListener(RecommendListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public void onClick(View v) {
        XmppInviteSender xmppInviteSender = new XmppInviteSender(adapter.context, adapter.items.get(position).getId(),
                adapter.items.get(position).getPhoto(), adapter.items.get(position).getNickname());
        xmppInviteSender.sendNothing("打招呼");


    }
}
