/*
 * Passes a greet click on a recommended row to the adapter's handler, so whichever code processes
 * that handler performs the greeting.
 */
package com.net.meetu.redirect.resolverC.interface4;

import android.view.View;

/**
 * 打招呼 on a recommended row: tells the handler (what 301, the row position in obj).
 */
class RecommendGreetClickListener implements View.OnClickListener {
    final RecommendListAdapter adapter;
    final int position;

    RecommendGreetClickListener(RecommendListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Built the same way as the grab message, so the receiver tells the two apart only by
        // what, 301 here and 305 there.
        adapter.handler.sendMessage(adapter.handler.obtainMessage(301, position));
    }
}
