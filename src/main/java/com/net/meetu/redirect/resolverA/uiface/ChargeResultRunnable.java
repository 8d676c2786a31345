/*
 * Runs on the UI thread with the server reply from GreetingPostRunnable and picks between showing
 * the charge popup and starting the timer plus a GiftPositionTicker thread.
 */
package com.net.meetu.redirect.resolverA.uiface;

class ChargeResultRunnable implements Runnable {final GreetingPostRunnable greetingPost;final String result;ChargeResultRunnable(GreetingPostRunnable paramGreetingPostRunnable, String paramString) {
this.greetingPost = paramGreetingPostRunnable;
this.result = paramString;
}




public void run() {
// A null reply does nothing; any reply containing the character 0, for example "10", takes the
// charge-popup branch.
if (this.result != null) {
if (this.result.contains("0")) {
this.greetingPost.seekTease.showPopupspWindow_charge(this.greetingPost.seekTease.retbackLayout);
} else {
this.greetingPost.seekTease.timer.start();
//启动：滚动条照片定位线程
Thread gift_position = new Thread(new GiftPositionTicker(this));
gift_position.start();
}
}
}
}
