package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.net.meetu.classroot.interface4.LogDetect;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles pay parameter replies (1000) and order replies (300) for ComplaintActivity.
 */
class PayResultHandler2 extends Handler
{

	@Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        String temp;
        switch(msg.what)
        {
        default:
            return;
        case 1000:
            // msg.obj must be a non-null String. An empty string means the request failed.
            temp = (String)msg.obj;
            Log.e("get server pay params:", temp);
            if(!temp.equals("")){
                try
                {
                    JSONObject jfj = new JSONObject(temp);
                    // Replies without retcode are ignored. Every non-empty reply returns here
                    // without reaching case 300.
                    if(!jfj.has("retcode"))
                        return;
                    LogDetect.log(LogDetect.DataType.specialType, "onResp", "返回错误" + jfj.getString("retmsg"));
                    Log.d("PAY_GET", "返回错误" + jfj.getString("retmsg"));
                    return;
                }
                catch(JSONException JSONException)
                {
                    JSONException.printStackTrace();
                    return;
                }
			}
            Toast.makeText(owner.appContext, com.meyou.pro.R.string.net_con_fail, Toast.LENGTH_SHORT).show();
            Log.v("DEBUG_0", "3333333333333");
            // an empty response falls through to the order handling below
        case 300:
            // Reached directly for 300, or by falling through from an empty 1000 reply.
            temp = (String)msg.obj;
            if(!temp.equals(""))
            {
                try
                {
                    new JSONObject(temp).getString("orderInfo");
                }
                catch(JSONException e)
                {
                    e.printStackTrace();
                }
                // The thread starts whether or not orderInfo was found.
                EmptyRunnable runnable = new EmptyRunnable(this);
                new Thread(runnable).start();
            } else
            {
                Toast.makeText(owner.appContext, com.meyou.pro.R.string.net_con_fail, Toast.LENGTH_SHORT).show();
                Log.v("DEBUG_0", "44444444");
            }
            break;
        }
    }

    final ComplaintActivity owner;

        PayResultHandler2(ComplaintActivity checkoutcounter)
        {
            super();
            owner = checkoutcounter;
        }
    }
