/*
 * On click, sends a message with what 200 and the boxed position as obj to the TimeSlotAdapter's
 * handler; only status-1 slots receive this listener.
 */
package com.net.meetu.redirect.resolverC.interface4;

import android.view.View;

class TimeSlotClickListener implements android.view.View.OnClickListener {
    final TimeSlotAdapter adapter;
    final int position;

    TimeSlotClickListener(TimeSlotAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.handler.sendMessage(adapter.handler.obtainMessage(200,position ) );
    }
}
