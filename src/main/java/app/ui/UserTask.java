/*
 * Holds a request type, form parameters and a result Handler, plus its own UserHandler. Running
 * the public runnable performs the request synchronously on whichever thread runs it.
 */
package app.ui;

import android.os.Handler;

import app.service.UserHandler;

/*
 * 用户任务类, 通过 runnable 执行用户相关请求
 */

public class UserTask {
    UserHandler userHandler;
    String type;
    String params[];
    Handler callback; //用来执行方法后的接口回调方法表现
    /**
     * Built before the constructor body assigns the fields. That is fine because UserRunnable
     * reads them only in run().
     */
    public Runnable runnable = new UserRunnable(this);

    public UserTask(String ct, String para[], Handler Fgt) {
        this.userHandler = new UserHandler();
        this.type = ct;
        this.params = para;
        this.callback = Fgt;
    }
}
