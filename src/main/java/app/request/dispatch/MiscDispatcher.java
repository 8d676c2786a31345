/*
 * Sends paras to a UserSearchClient's searchUsers and posts whatever it returns to the Handler
 * under code 52.
 */
package app.request.dispatch;

import android.os.Handler;

import com.net.meetu.redirect.resolverA.core.UserSearchClient;

public class MiscDispatcher {

	UserSearchClient service = null;

	public MiscDispatcher() {
		service = new UserSearchClient();
	}

	public void dispatchSplit(String[] paras, Handler hd) {
		hd.sendMessage(hd.obtainMessage(52, service.searchUsers(paras)));
	}

}
