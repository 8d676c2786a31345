/*
 * Closes the popup most recently shown by ChatToast when its close icon is tapped.
 */
package app.call.ui;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	CancelClickListener() {
	}

	@Override
	public void onClick(View v) {
		ChatToast.toast.cancel();
	}
}
