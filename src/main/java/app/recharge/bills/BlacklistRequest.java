/*
 * Holds one server request: the action name, its parameters and the Handler to pass on, plus a new
 * AccountActionHandler per request; running task dispatches on these fields.
 */
package app.recharge.bills;

import android.os.Handler;

import app.data.handler.AccountActionHandler;

public class BlacklistRequest {

	public Runnable task;
	AccountActionHandler apiClient;
	// 自定义动作
	String action;
	// 需要传入的参数
	String[] params;
	// 接收任务执行结果的Handler
	Handler handler;

	public BlacklistRequest(String action, String[] params,Handler handler) {
		this.task = new RequestTask2(this);
		this.apiClient =  new AccountActionHandler();
		this.action = action;
		this.params = params;
		this.handler = handler;
	}

}
