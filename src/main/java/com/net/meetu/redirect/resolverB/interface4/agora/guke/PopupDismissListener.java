/*
 * When the gift popup closes, sets the window alpha back to 1.0 after showGiftPopup lowered it to
 * 0.4, then re-applies the window attributes so the change takes effect.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	final VoiceCallFragment owner;

	PopupDismissListener(VoiceCallFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss() {
		WindowManager.LayoutParams attributes = this.owner.getActivity().getWindow().getAttributes();
		attributes.alpha = 1.0F;
		this.owner.getActivity().getWindow().addFlags(2);
		this.owner.getActivity().getWindow().setAttributes(attributes);
	}
}
