/*
 * Runnable that, only while isAppInForeground reports the app in the foreground, reads the top
 * activity class name of the first running task. It then tests that name against a package prefix.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.app.ActivityManager;

class TopActivityCheckTaskCopy implements Runnable {
    final Aipeng_fragement_01198.ChatShowReceiver receiver;

    TopActivityCheckTaskCopy(Aipeng_fragement_01198.ChatShowReceiver chatShowReceiver) {
        this.receiver = chatShowReceiver;
    }

    @Override
    public void run() {
        String className;
        if (this.receiver.fragment.isAppInForeground(this.receiver.fragment.getApplication())) {
            // The string "activity" is the system service name for ActivityManager; get(0) throws
            // if no task is returned.
            className = ((ActivityManager.RunningTaskInfo) ((ActivityManager) this.receiver.fragment.getSystemService("activity")).getRunningTasks(1).get(0)).topActivity.getClassName();
            if (className != null && className.contains("com.net.aipeng.redirect.resolverB.interface4.agora")) {
                // The result of the check is not used.
            }
        }
    }
}
