/*
 * On click, sends a message with what 200 and the boxed position as obj to the owner's handler,
 * leaving the rest to that handler.
 */
package com.net.meetu.redirect.resolverC.interface4;

import android.view.View;

class SlotClickListener implements android.view.View.OnClickListener {
    final TimeSlotAdapter2 owner;
    final int position;

    SlotClickListener(TimeSlotAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.handler.sendMessage(owner.handler.obtainMessage(200,position ) );
    }
}
