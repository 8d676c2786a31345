/*
 * Applies, on the UI thread, the server's answer to a paid-message unlock. The popup always closes
 * first. A reply containing "0" opens the charge popup. A reply containing "1" opens the paid
 * image or video and then reports the price through sendSecret. chargeType, chargeId and price
 * come from the PayOrderClickListener that made the request.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.content.Intent;

import com.net.meetu.redirect.resolverB.openfire.infocenter.bean.Msg;
import com.net.meetu.redirect.resolverB.openfire.uiface.ImgPageActivity;

class MediaOpenRunnable implements Runnable {
    final MessageResponseCallback outer;
    final String path;

    MediaOpenRunnable(MessageResponseCallback messageResponseCallback, String str) {
        this.outer = messageResponseCallback;
        this.path = str;
    }

    @Override
    public void run() {
        this.outer.outer.owner.popupWindow.dismiss();
        // These are substring tests run in this order, so a reply such as "10" matches "0" first
        // and shows the charge popup.
        if (this.path.contains("0")) {
            this.outer.outer.owner.showPopupspWindow_charge(this.outer.outer.owner.sendButton);
        } else if (this.path.contains("1")) {
            if (this.outer.outer.chargeType == 0) {
                // chargeId must index an existing message. Its content is split on "$$" and the
                // first part is the media URL, so "u.jpg$$x" opens "u.jpg".
                String content = ((Msg) this.outer.outer.owner.messages.get(this.outer.outer.chargeId)).getContent();
                String[] split = content.split("\\$\\$");
                String replace = ((Msg) this.outer.outer.owner.messages.get(this.outer.outer.chargeId)).getContent().replace("jpg", "");
                // The history entry holding the old content is rewritten with every "jpg" removed,
                // so "u.jpg$$x" becomes "u.$$x".
                this.outer.outer.owner.historyLoader.updateContent("" + content, replace);
                Intent intent = new Intent(this.outer.outer.owner, ImgPageActivity.class);
                intent.putExtra("url", split[0]);
                this.outer.outer.owner.startActivity(intent);
            } else {
                String content2 = ((Msg) this.outer.outer.owner.messages.get(this.outer.outer.chargeId)).getContent();
                String content3 = ((Msg) this.outer.outer.owner.messages.get(this.outer.outer.chargeId)).getContent();
                String[] split2 = content3.split("\\$\\$");
                String replace2 = ((Msg) this.outer.outer.owner.messages.get(this.outer.outer.chargeId)).getContent().replace("jpg", "");
                this.outer.outer.owner.historyLoader.updateContent("" + content2, replace2);
                VideoPlayActivity.playWithCallback(this.outer.outer.owner, split2[0], new ResultCallback(this));
            }
            this.outer.outer.owner.messageSender.sendSecret(this.outer.outer.price);
        }
    }
}
