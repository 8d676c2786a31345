/*
 * Bundles a pay type, form parameters and a result Handler with its own PayHandler. A caller runs
 * the public runnable field, which reads these fields when run.
 */
package app.ui;

import android.os.Handler;

import app.service.PayHandler;

/*
 * 支付任务类, 通过 runnable 执行支付请求
 */

public class PayTask {
    PayHandler payHandler;
    String payType;
    String params[];
    Handler callback; //用来执行方法后的接口回调方法表现
    /**
     * Field initializers run before the constructor body, so PayRunnable receives this task before
     * its fields are set. That works because it reads them only inside run().
     */
    public Runnable runnable = new PayRunnable(this);


    public PayTask(String ct, String para[], Handler Fgt) {
        this.payHandler = new PayHandler();
        this.payType = ct;
        this.params = para;
        this.callback = Fgt;
    }


}
