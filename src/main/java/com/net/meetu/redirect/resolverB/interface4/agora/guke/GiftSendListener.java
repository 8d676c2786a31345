/*
 * Tap handler that starts a give_gift request on a new thread with the current user id, the
 * callInfo URL and two fields of the gift string, then closes the gift popup.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.view.View;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.interface3.UsersRequest;

class GiftSendListener implements View.OnClickListener {

    final VoiceCallFragment owner;
    final String giftParams;

    GiftSendListener(VoiceCallFragment fragment, String s) {
        owner = fragment;
        this.giftParams = s;
    }

    // 发送赠送礼物请求，结果由 giftHandler 处理
    @Override
    public void onClick(View v) {
        // giftParams is comma separated and index 2 is sent before index 0, so "a,b,c" gives
        // {userid, url, "c", "a"}; fewer than three fields throws.
        String[] sInfo = new String[]{Util.userid, owner.callInfo.getUrl(), giftParams.split(",")[2], giftParams.split(",")[0]};
        LogDetect.log("01205", "赠送礼物， 参数：" + sInfo[0] + "   " + sInfo[1] + "   " + sInfo[2] + "    " + sInfo[3]);
        UsersRequest usersRequest = new UsersRequest("give_gift", sInfo, owner.giftHandler);
        new Thread(usersRequest.runnable).start();
        // The popup closes right after the thread starts, without waiting for the server reply.
        owner.giftPopup.dismiss();
    }
}
