/*
 * The runnable reads four named switches from the server through UiFaceApi and writes each into
 * its static field in Util. If robotswith ends up as 1, it then runs UsersThread_Robot's runnable
 * and calls AutoMessage.startAutoMessage. The constructor only builds the runnable. All the
 * network work happens synchronously when run() is called, so callers should run it on a
 * background thread.
 */
package com.net.meetu.redirect.resolverA.interface3;

import android.content.Context;

import app.network.UiFaceApi;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.AutoMessage;
import com.net.meetu.classroot.util.UsersThread_Robot;
import com.net.meetu.classroot.util.Util;

/**
 * 启动时读取服务器开关（机器人、Paytm、Google 支付、促销），写入 Util；机器人开着时启动机器人。
 */
public class StartupTask {
    public Runnable runnable;
    Context context;

    public StartupTask(Context context) {
        this.context = context;
        this.runnable = new Runnable() {
            @Override
            public void run() {
                UiFaceApi api = new UiFaceApi();
                // All four switches are read before the robot check, so the check sees the value
                // just fetched and not a stale one.
                Util.robotswith = readSwitch(api, "robotswith", Util.robotswith);
                Util.paytmswith = readSwitch(api, "paytmswith", Util.paytmswith);
                Util.payggswith = readSwitch(api, "payggswith", Util.payggswith);
                Util.saleswith = readSwitch(api, "saleswith", Util.saleswith);
                //机器人开着：下载并载入机器人脚本，再按脚本给男用户发消息和来电
                if (Util.robotswith == 1) {
                    // run() is called directly, so this runs on the current thread, and
                    // AutoMessage starts only after it returns.
                    new UsersThread_Robot(StartupTask.this.context).runnable.run();
                    AutoMessage.startAutoMessage(StartupTask.this.context);
                }
            }
        };
    }

    //空回复或非数字保持原值
    private static int readSwitch(UiFaceApi api, String key, int old) {
        // The value is trimmed first, so a reply of " 1" parses as 1. A reply such as "on" fails
        // to parse and keeps the old value.
        String value = api.fetchSwitch(key).trim();
        LogDetect.log(LogDetect.DataType.basicType, "switch " + key, value);
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return old;
        }
    }
}
