/*
 * Refuse button inside the popup: dismisses the popup, sends pushcmdmsg on a new thread and closes
 * the calling page without waiting for the reply.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.view.View;

import com.net.meetu.classroot.util.Util;

import app.recharge.bills.RequestTask;

/**
 * 拒绝: tells the customer (pushcmdmsg 5, or 15 for a call the anchor placed) and closes.
 */
class RefuseClickListener implements View.OnClickListener {
    final CallingFragment2 owner;

    RefuseClickListener(CallingFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.refuseTipsPopup.dismiss();
        // Code 2 sends 15, and every other code, not only 1, sends 5; the last param is the count
        // as text.
        String[] params = {"", Util.userid, Util.nickname, Util.headpic, owner.dataSource.getUrl(), owner.dataSource.getLabel(),
                owner.dataSource.getCode() == 2 ? "15" : "5", "" + owner.dataSource.getCount()};
        RequestTask requestTask = new RequestTask("pushcmdmsg", params, owner.handler);
        new Thread(requestTask.requestRunnable).start();
        owner.closeCalling3(false);
        owner.reportCallEnded();
    }
}
