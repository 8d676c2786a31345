/*
 * Countdown-end handler for CallingFragment2. It builds the pushcmdmsg parameters, sends them on a
 * new thread with the fragment's handler for the reply, closes the page as a timeout, and reports
 * the ringing state.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

import com.net.meetu.classroot.util.Util;

import app.player.listener.impl.CountdownTimer;
import app.recharge.bills.RequestTask;

/**
 * 60 秒无人接听: tells the customer (pushcmdmsg 6, or 16 for a call the anchor placed) and closes.
 */
class CallTimerListener implements CountdownTimer.FinishListener {
    final CallingFragment2 owner;

    CallTimerListener(CallingFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        // The last element is getCount as text; for example, a count of 2 becomes "2".
        String[] params = {"", Util.userid, Util.nickname, Util.headpic, owner.dataSource.getUrl(), owner.dataSource.getLabel(),
                owner.dataSource.getCode() == 2 ? "16" : "6", "" + owner.dataSource.getCount()};
        RequestTask requestTask = new RequestTask("pushcmdmsg", params, owner.handler);
        new Thread(requestTask.requestRunnable).start();
        // Passing true tells the close that the timer has already run out.
        owner.closeCalling3(true);
        owner.reportCallRinging();
    }
}
