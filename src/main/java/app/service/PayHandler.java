/*
 * Performs the pay request synchronously on the calling thread. The reply string is passed to a
 * Handler as a Message with what code 300, which handleMessage processes on that Handler's thread.
 */
package app.service;

import android.os.Handler;
import android.os.Message;

import app.request.PayRequest;

import com.net.meetu.classroot.interface4.LogDetect;

public class PayHandler {

    PayRequest payRequest = null;
    private LogDetect logDetect;


    /*
    * 构造方法,创建请求实例;
    *
    * */
    public PayHandler() {
        this.payRequest = new PayRequest();
    }

    public void sendPay(String params[],Handler callback)
    {
        String pays = this.payRequest.pay(params);
        Message sendPays = callback.obtainMessage(300, pays);
        callback.sendMessage(sendPays);
    }

}
