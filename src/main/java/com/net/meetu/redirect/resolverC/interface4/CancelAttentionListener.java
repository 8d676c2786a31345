/*
 * Handler for the gray follow button of a NearbyPeopleAdapter row. On click it builds a
 * cancel_attention AccountRequest that carries the adapter's handler, and runs the request's
 * runnable on a new thread.
 */
package com.net.meetu.redirect.resolverC.interface4;

import android.view.View;

import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.interface3.AccountRequest;

// Listener para cancelar atenção: envia o pedido cancel_attention em outra thread
class CancelAttentionListener implements View.OnClickListener {
    private final NearbyPeopleAdapter adapter;
    private final int position;

    CancelAttentionListener(NearbyPeopleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Same parameter layout as add_attention: current user id, target user id, and the
        // header-adjusted row position as a string.
        String interfaceParameter[] = {Util.userid, adapter.users.get(position).getUserId(), position + ""};
        AccountRequest request = new AccountRequest("cancel_attention", interfaceParameter, adapter.handler);
        Thread thread = new Thread(request.runnable);
        thread.start();
    }
}
