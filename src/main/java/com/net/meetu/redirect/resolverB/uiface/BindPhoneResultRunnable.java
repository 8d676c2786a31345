package com.net.meetu.redirect.resolverB.uiface;

import android.view.Gravity;
import android.widget.Toast;

import app.recharge.bills.ActionTask;

import com.net.meetu.classroot.interface4.LogDetect;

/**
 * Handles the phone-bind response on bangding_phone_01182: shows a toast for
 * an empty result, for "0" (number unchanged) and for "2" (number bound to
 * another account); for "1" it sends a get_message_info request on a new
 * thread. Reads owner.activity and result.
 */
class BindPhoneResultRunnable implements Runnable {
    final BindPhoneCallback owner;
    final String result;

    BindPhoneResultRunnable(BindPhoneCallback owner, String result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        // An empty result is treated as a network failure.
        if (result.isEmpty()) {
            Toast.makeText(owner.activity, "网络连接失败", Toast.LENGTH_SHORT).show();
        } else {
            // The checks run in the order "0", "1", "2", and each is a substring match. For
            // example, "10" matches "0" first and shows the unchanged-number toast. A result with
            // none of these digits does nothing.
            if (result.contains("0")) {
                Toast toast = Toast.makeText(owner.activity, "新号码和绑定号码没变化，如需绑定，请更换手机号", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else if (result.contains("1")) {
                String[] values = new String[1];
                // get_message_info is sent with the single argument "0".
                values[0] = "0";
                LogDetect.b(
                        LogDetect.DataType.specialType, "-- --params----", values[0]);
                owner.activity.serverRequest = new ActionTask("get_message_info",
                        values, owner.activity.handler);
                // The new task and thread replace whatever serverRequest and requestThread held
                // before.
                owner.activity.requestThread = new Thread(
                        owner.activity.serverRequest.actionRunnable.get());
                owner.activity.requestThread.start();
            } else if (result.contains("2")) {
                Toast toast = Toast.makeText(owner.activity, "此手机号已绑定到其他账号，如需绑定，请更换手机号", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }
}
