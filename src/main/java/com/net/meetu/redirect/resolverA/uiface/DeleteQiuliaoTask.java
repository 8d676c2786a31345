package com.net.meetu.redirect.resolverA.uiface;

import com.net.meetu.classroot.util.Util;
import app.network.UiFaceApi;

class DeleteQiuliaoTask implements Runnable {
    final Seek_tease_01196A activity;

    DeleteQiuliaoTask(Seek_tease_01196A seek_tease_01196A) {
        this.activity = seek_tease_01196A;
    }

    @Override
    public void run() {
        String[] params = new String[]{Util.userid};
        String result = new UiFaceApi().postForm("member196?mode=A-user-mod&model=delete_qiuliao", params);
        this.activity.handler.sendMessage(this.activity.handler.obtainMessage(2, result));
        int k = 0;
        while (k < this.activity.users.size()) {
            if (k <= this.activity.position) {
                k++;
            } else {
                return;
            }
        }
    }
}
