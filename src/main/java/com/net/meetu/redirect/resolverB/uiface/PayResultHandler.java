/*
 * Main-thread handler for the recharge screen that reacts to payment messages by their what code.
 * Code 213 reads an order reply and then closes the loading dialog. Code 300 reads an order-info
 * reply, and code 1000 logs a server error from a pay-parameter reply. For 300 and 1000 an empty
 * result string shows a network failure toast instead. Other codes fall through with no action.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

class PayResultHandler extends Handler {
    PayResultHandler(Recharge_love_bean_01198 owner) {this.owner = owner;}

    public void handleMessage(Message msg) {

        super.handleMessage(msg);
        switch (msg.what)
        {
            case 213:
            {
                String jsonRet=(String) msg.obj;
                com.alibaba.fastjson.JSONObject obj = null;//后台返回文本json
                try {
                    // fastjson returns null for an empty string, so the getIntValue call below
                    // would throw; that exception, like any other here, is swallowed by the catch,
                    // and execution moves on to closing the dialog. Only a code of 200 reads the
                    // order fields.
                    obj = JSON.parseObject(jsonRet);

                    if(obj.getIntValue("code")== 200 ) {
                        String mid = obj.getString("mid");
                        String out_trade_no = obj.getString("orderid");
                        double amount = obj.getDouble("amount");
                        String sign = obj.getString("token");

                    }} catch (Exception e) {

                }

                // Placed after the try block, so the waiting dialog closes whether or not the
                // reply parsed.
                Util.getInstance().CloseLoadingDialog();//取消等待交易框

                break;
            }
            case 300:
            {
                String result = (String)msg.obj;
                // An empty string marks a failed request. msg.obj must be a non-null String,
                // because a null would throw on equals.
                if(!result.equals(""))
                {
                    try {

                        JSONObject obj = new JSONObject(result);
                        String orderInfo = obj.getString("orderInfo");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    new Thread(new EmptyRunnable(this)).start();
                }else {
                    Toast.makeText(owner,R.string.net_con_fail, Toast.LENGTH_SHORT).show();
                    Log.v("DEBUG_0", "666666666");

                }
                break;
            }
            case 1000:
            {
                String result = (String)msg.obj;
                Log.e("get server pay params:",result);

                if(!result.equals(""))
                {
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        // A retcode key marks an error reply, and its retmsg is logged to both
                        // LogDetect and logcat; a reply without retcode leads to no action here.
                        if (jsonObject.has("retcode"))
                        {
                            LogDetect.b(LogDetect.DataType.specialType,"onResp","返回错误"+jsonObject.getString("retmsg"));
                            Log.d("PAY_GET", "返回错误"+jsonObject.getString("retmsg"));
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }

                }else {
                    Toast.makeText(owner,R.string.net_con_fail, Toast.LENGTH_SHORT).show();
                    Log.v("DEBUG_0", "55555555555555");

                }
                break;
            }
        }
    }
    private final Recharge_love_bean_01198 owner;
}
