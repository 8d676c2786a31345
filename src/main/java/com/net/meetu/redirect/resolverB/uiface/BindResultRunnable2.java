/*
 * Runs on the UI thread with a bind reply taken from the callback's request. It dismisses the
 * activity's appCache and picks a toast by the reply's content. Only the "1" reply also updates
 * the shown WeChat name.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.Gravity;
import android.widget.Toast;

import com.meyou.pro.R;

class BindResultRunnable2 implements Runnable {
    final WxBindCallback outer;
    final String message;

    BindResultRunnable2(WxBindCallback outerCallback, String message) {
        this.outer = outerCallback;
        this.message = message;
    }

    @Override
    public void run() {
        system_setup_boy_01182 activity = outer.handler.activity;
        activity.appCache.dismiss();

        Toast toast;
        // An empty reply is shown with the connection-failure string resource.
        if (message.isEmpty()) {
            toast = Toast.makeText(outer.handler.activity, R.string.net_con_fail, Toast.LENGTH_SHORT);
        } else {
            // The checks use contains and run in order, so a reply such as "10" takes the "0"
            // branch. A non-empty reply with none of 0, 1 or 2 returns without any toast.
            if (message.contains("0")) {
                toast = Toast.makeText(outer.handler.activity, "新绑定和已经绑定的没变化，可以直接登录", Toast.LENGTH_SHORT);
            } else if (message.contains("1")) {
                toast = Toast.makeText(outer.handler.activity, "绑定成功", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                outer.handler.activity.wechatNameText.setText(outer.nickname);
                return;
            } else if (message.contains("2")) {
                toast = Toast.makeText(outer.handler.activity, "此微信号已绑定到其他账号", Toast.LENGTH_SHORT);
            } else {
                return;
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
