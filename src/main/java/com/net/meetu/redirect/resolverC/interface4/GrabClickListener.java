/*
 * Hands a grab click on one row to whatever code processes the adapter's handler, so the list
 * itself does no work. position is final, so if a view shows a different row, it needs a new
 * listener.
 */
package com.net.meetu.redirect.resolverC.interface4;

import android.view.View;

/**
 * 抢单: tells the handler (what 305, the row position in obj) which request was grabbed.
 */
class GrabClickListener implements View.OnClickListener {
    final RecommendListAdapter adapter;
    final int position;

    GrabClickListener(RecommendListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // position is boxed into an Integer obj, so the receiver reads it as (Integer) msg.obj.
        adapter.handler.sendMessage(adapter.handler.obtainMessage(305, position));
    }
}
