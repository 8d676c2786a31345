/*
 * Acts on a pay reply on the UI thread, first dismissing the activity's popup. A "0" reply reopens
 * the charge popup at the anchor view. A "1" reply opens the paid message's media and adds the
 * message index to paidStore. The message is looked up in the activity's msgList by the listener's
 * index, and the listener's level picks an image viewer (0) or video playback (any other value).
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.content.Intent;

import com.net.meetu.redirect.resolverB.openfire.infocenter.bean.Msg;
import com.net.meetu.redirect.resolverB.openfire.uiface.ImgPageActivity;

class MessageClickRunnable implements Runnable 
{
    final JsonCallback callback;
    final String response;

    MessageClickRunnable(JsonCallback jsonCallback, String response) {
        this.callback = jsonCallback;
        this.response = response;
    }

    @Override
    public void run() {
        this.callback.listener.activity.popupWindow.dismiss();
        // "0" is tested first, so a reply containing both digits is handled as "0". A reply with
        // neither digit only dismisses the popup.
        if (this.response.contains("0")) {
            ChatActivity_KF activity = this.callback.listener.activity;
            activity.showPopupspWindow_charge(activity.anchorView);
        } else if (this.response.contains("1")) {
            PayClickListener listener = this.callback.listener;
            if (listener.level == 0) {
                String content = ((Msg) listener.activity.msgList.get(this.callback.listener.index)).getContent();
                // Content holds parts separated by "$$", and only the first part is opened. For
                // "a.jpg$$b", parts[0] is "a.jpg" and the value cached under the full content is
                // "a.$$b".
                String[] parts = content.split("\\$\\$");
                String stripped = ((Msg) this.callback.listener.activity.msgList.get(this.callback.listener.index)).getContent().replace("jpg", "");
                this.callback.listener.activity.mediaCache.put("" + content, stripped);
                Intent intent = new Intent(this.callback.listener.activity, ImgPageActivity.class);
                intent.putExtra("url", parts[0]);
                this.callback.listener.activity.startActivity(intent);
            } else {
                String content = ((Msg) listener.activity.msgList.get(this.callback.listener.index)).getContent();
                String[] parts = ((Msg) this.callback.listener.activity.msgList.get(this.callback.listener.index)).getContent().split("\\$\\$");
                String stripped = ((Msg) this.callback.listener.activity.msgList.get(this.callback.listener.index)).getContent().replace("jpg", "");
                this.callback.listener.activity.mediaCache.put("" + content, stripped);
                VideoPlayActivity.playWithCallback(this.callback.listener.activity, parts[0], new CallbackBridge(this));
            }
            // Reached after either viewer has been started, so image and video messages are both
            // recorded as paid.
            this.callback.listener.activity.paidStore.add(this.callback.listener.index);
        }
    }
}
