/*
 * Answer button: shows the progress layout before checkRoomInfo starts, and CheckRoomInfoCallback
 * then decides whether the call opens or closes.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.view.View;

/**
 * 接听: shows the progress and asks whether the customer still waits in the room.
 */
class ExitLoginClickListener implements View.OnClickListener {
    final CallingFragment2 owner;

    ExitLoginClickListener(CallingFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.progressLayout.setVisibility(View.VISIBLE);
        owner.checkRoomInfo();
    }
}
