/*
 * Sends the image or video payment request for the service chat when the confirm button is tapped.
 * The POST carries an empty form body, while the payer ID, target ID and price travel as query
 * parameters after Util.url and a fixed path. MessageResponseCallback handles the reply
 * asynchronously and receives this listener, through which it can reach the owner and the stored
 * charge type and ID.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

import com.net.meetu.classroot.util.Util;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 点击支付事件监听器
 * 点击确定按钮后，调用后台支付接口
 */

class PayOrderClickListener implements View.OnClickListener
{
    PayOrderClickListener(ChatActivity_service outer, String price, int type, int id) {
        this.owner = outer;
        this.price = price;
        this.chargeType = type;
        this.chargeId = id;
    }

    @Override
    public void onClick(View v)
    {
        OkHttpClient client = new OkHttpClient();
        FormBody formBody=new FormBody.Builder().build();

        Request request = new Request.Builder().url(Util.url+"/uiface/mB01201?mode=A-user-mod&mode0=sximgvideopay&payid="+owner.userId+"&targetid="+owner.peerId+"&price="+price).post(formBody).build();
        Call call1 = client.newCall(request);
        call1.enqueue(new MessageResponseCallback(this));
    }
    final ChatActivity_service owner;
    final String price;
    final int chargeType;
    final int chargeId;
}
