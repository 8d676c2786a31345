/*
 * When the popup's view button is tapped, opens the Aipeng_fragement_01198 screen with the extra
 * "select" set to "消息", starting it from the context that ChatToast.show passed in.
 */
package app.call.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.uiface.Aipeng_fragement_01198;

final class MessageClickListener implements View.OnClickListener {
	final Context context;

	MessageClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		if ("男".equals(Util.gender)) {
			intent = new Intent();
		} else {
			intent = new Intent();
		}
		intent.setClass(context, Aipeng_fragement_01198.class);
		intent.putExtra("select", "消息");
		context.startActivity(intent);

	}
}
