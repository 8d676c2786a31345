/*
 * Runnable that shows the owner's remaining countdown seconds and, once they reach zero or below,
 * hides the countdown layout and cancels the shared timer.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

/**
 * 显示剩余倒计时的时间。当剩余的时间小于等于0的时候，隐藏倒计时并关闭定时器。
 */
class CountdownUpdater2 implements Runnable {
	final CountdownHolder holder;

	CountdownUpdater2(CountdownHolder h) {
		holder = h;
	}

	@Override
	public void run() {
		holder.owner.countdownText.setText(String.valueOf(holder.owner.countdownSeconds));
		if (holder.owner.countdownSeconds <= 0) {
			holder.owner.countdownLayout.setVisibility(View.GONE);
			holder.owner.countdownTimer.cancel();
		}
	}
}
