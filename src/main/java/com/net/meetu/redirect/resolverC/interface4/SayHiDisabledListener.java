/*
 * Tap handler for a say-hi button that is gray because greeting is not allowed or was already
 * sent. It only posts message 2002 with the row's header-adjusted position to the adapter's
 * handler.
 */
package com.net.meetu.redirect.resolverC.interface4;

import android.view.View;

// Listener para cumprimento desabilitado: envia mensagem UI
class SayHiDisabledListener implements View.OnClickListener {
    private final NearbyPeopleAdapter adapter;
    private final int position;

    SayHiDisabledListener(NearbyPeopleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.handler.sendMessage(adapter.handler.obtainMessage(2002, position));
    }
}
