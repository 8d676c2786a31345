/*
 * Dismisses the refuse/answer popup, shows progressLayout while waiting, and starts
 * CallingFragment2's room check. refuseTipsPopup must already exist, since it is dismissed without
 * a check.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.view.View;

/**
 * 接听 in the refuse / answer popup: as the answer button.
 */
class AnswerClickListener implements View.OnClickListener {
    final CallingFragment2 owner;

    AnswerClickListener(CallingFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.refuseTipsPopup.dismiss();
        owner.progressLayout.setVisibility(View.VISIBLE);
        owner.checkRoomInfo();
    }
}
