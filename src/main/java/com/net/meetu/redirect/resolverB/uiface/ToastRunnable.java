package com.net.meetu.redirect.resolverB.uiface;

import android.widget.Toast;

// 显示提示信息
    class ToastRunnable implements Runnable {
        final CallbackBridge bridge;
        final String message;

        ToastRunnable(CallbackBridge bridge, String message) {
            this.bridge = bridge;
            this.message = message;
        }

        @Override
        public void run() {
            // The message is appended after the fixed prefix, and the context chain must be
            // non-null.
            Toast.makeText(bridge.owner.callback.listener.activity, "2131755329" + message, Toast.LENGTH_SHORT).show();
        }
    }
