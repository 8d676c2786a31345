/*
 * Sends a give_gift request for the gift string captured at construction, then closes the gift
 * popup at once without waiting for the reply. The request runs on a new thread and reports to the
 * fragment's messageHandler.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.view.View;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.interface3.UsersRequest;

class GiftSendClickListener implements View.OnClickListener {
    final VideoCallFragment owner;
    final String gift;

    GiftSendClickListener(VideoCallFragment owner, String gift) {
        this.owner = owner;
        this.gift = gift;
    }

    @Override
    public void onClick(View v) {
        // Fields 2 and 0 of the comma-separated gift follow the user id and URL; e.g. "7,rose,20"
        // sends "20" then "7".
        String[] params = {Util.userid, owner.callInfoProvider.getUrl(), gift.split(",")[2], gift.split(",")[0]};
        LogDetect.log("01205", "赠送礼物， 参数：" + params[0] + "   " + params[1] + "   " + params[2] + "    " + params[3]);
        UsersRequest userRequest = new UsersRequest("give_gift", params, owner.messageHandler);
        (new Thread(userRequest.runnable)).start();
        owner.giftPopup.dismiss();
    }
}
