/*
 * Bundles an action name, argument strings and a reply Handler with one PersonalTask and an
 * IncomeDispatcher that the task calls when run.
 */
package app.adapter;

import android.os.Handler;

import app.data.dispatch.IncomeDispatcher;

public class PersonalRequest {
    String action;
    String[] args;
    Handler handler;
    private String iccid;
    public Runnable taskRunner = new PersonalTask(this);
    IncomeDispatcher helper = new IncomeDispatcher();
    private String imei;

    public PersonalRequest(String str, String[] strArr, Handler handler) {
        this.action = str;
        this.args = strArr;
        this.handler = handler;
    }
}
