/*
 * Fetches the grab-chat list by posting params to the find_qiangliao search endpoint through
 * owner.taskHelper, on whatever thread runs this. It sends the raw response to refreshHandler with
 * what 2, the code that QiangliaoHandler treats as a host list.
 */
package com.net.meetu.redirect.resolverA.uiface;

class QiangliaoSearchRunnable implements Runnable {
    final OnlineHostFragment owner;
    final String[] params;

    QiangliaoSearchRunnable(OnlineHostFragment owner, String[] params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public void run() {
        String response=owner.taskHelper.postForm("member196?mode=A-user-search"+"&model=find_qiangliao",params);
        owner.refreshHandler.sendMessage(owner.refreshHandler.obtainMessage(2,response));
    }
}
