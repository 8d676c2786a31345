package com.net.meetu.classroot.util;

import android.util.Log;

class AutoRobotLoop implements Runnable{
    final AutoMessage autoMessage;
    AutoRobotLoop(AutoMessage autoMessage_){autoMessage=autoMessage_;}
    @Override
    public void run() {
        while (true)
        {
            Log.v("FCMPUSH","AutoMessage 111");
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if(AutoMessage.isAutoRobot()){
                autoMessage.ReqAutoMessage();
            }
        }
    }
}
