package com.net.meetu.classroot.util;

import android.util.Log;

class BkThreadStarter implements Runnable {
    final AutoMessage autoMessage;
    BkThreadStarter(AutoMessage autoMessage_){autoMessage=autoMessage_;}
    @Override
    public void run() {
        Log.v("FCMPUSH","AutoMessage 00000");
        autoMessage.bkThread.start();
    }
}
