package com.net.meetu.net.push.fcm;

//记录应用的启动方式：0 空闲，1 由推送唤醒，2 由用户启动；并把推送令牌交给服务器
public class FcmHelper {

    public static void init(int state) {
        PushNotifier.setUnreadCount(state);
        PushNotifier.startTokenRefresh();
    }
}
