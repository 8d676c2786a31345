/*
 * Opens the red-packet reward flow through the shared GiftPanelManager, anchored on the fragment's
 * timer view. It passes the current user id, then the URL, description and name from
 * callInfoProvider in that order, with a trailing flag of true.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.view.View;

import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.uiface.GiftPanelManager;

class PaymentDialogClickListener implements View.OnClickListener {
    final VideoCallFragment owner;

    PaymentDialogClickListener(VideoCallFragment owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        GiftPanelManager.getInstance().rewardRedPacket(this.owner.getActivity(), this.owner.timerView,
                Util.userid,
                this.owner.callInfoProvider.getUrl(),
                this.owner.callInfoProvider.getDescription(),
                this.owner.callInfoProvider.getName(),
                true);
    }
}
