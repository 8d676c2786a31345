/*
 * Opens the profile details activity for one PersonListAdapter row. On click it builds an Intent
 * with the row user's id under user_id, stores it in the adapter's shared intent field, logs the
 * id and starts the activity from the adapter's context.
 */
package com.net.meetu.redirect.resolverC.interface4;

import android.content.Intent;
import android.view.View;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverA.uiface.Personal_details_01198;

// Listener para detalhes item chat: abre detalhes do perfil
class ChatItemDetailsListener implements View.OnClickListener {
    private final PersonListAdapter adapter;
    private final int position;

    ChatItemDetailsListener(PersonListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A new Intent replaces the adapter's field on every click, so extras from an earlier
        // click never carry over.
        adapter.intent = new Intent();
        adapter.intent.putExtra("user_id", adapter.users.get(position).getUserId());
        adapter.intent.setClass(adapter.context, Personal_details_01198.class);
        LogDetect.log(LogDetect.DataType.specialType, "xuqiuguanli_Adapter_01182_id: ", adapter.users.get(position).getUserId());
        adapter.context.startActivity(adapter.intent);
    }
}
