/*
 * On click, posts an empty form to the server and hands the reply to JsonCallback; payId and
 * targetId come from ChatActivity_KF, and the chosen price travels in the query string.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

import com.net.meetu.classroot.util.Util;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

class PayClickListener implements View.OnClickListener {

    final ChatActivity_KF activity;
    final String price;
    final int level;
    final int index;

    PayClickListener(ChatActivity_KF activity, String price, int level, int index) {
        this.activity = activity;
        this.price = price;
        this.level = level;
        this.index = index;

    }

    @Override
    public void onClick(View v) {
        // A fresh OkHttpClient is built on each click and the call is enqueued, so onClick returns
        // at once and the reply arrives later on a background thread.
        OkHttpClient r = new OkHttpClient();

        FormBody.Builder mm = new FormBody.Builder();
        FormBody formBody = mm.build();

        r.newCall(new Request.Builder().url(Util.url + "/uiface/mB01201?mode=A-user-mod&mode0=sximgvideopay&payid=" + activity.payId + "&targetid=" + activity.targetId + "&price=" + price).post(formBody).build()).enqueue(new JsonCallback(this));
    }
}
