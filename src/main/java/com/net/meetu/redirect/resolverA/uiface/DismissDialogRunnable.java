/*
 * Queues message 2001 on the handler of owner's personalDetails and then dismisses the dialog it
 * was built with, so the message is queued before the dialog closes.
 */
package com.net.meetu.redirect.resolverA.uiface;

import com.net.meetu.redirect.resolverA.core.AnimDialog;

class DismissDialogRunnable implements Runnable {
    final HelloClickListener owner;
    final AnimDialog dialog;

    DismissDialogRunnable(HelloClickListener owner, AnimDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        owner.personalDetails.handler.sendMessage(owner.personalDetails.handler.obtainMessage(2001)); // 发送消息
        dialog.dismiss(); // 关闭对话框
    }
}
