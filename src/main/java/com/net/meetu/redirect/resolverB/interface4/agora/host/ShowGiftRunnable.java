/*
 * Turns a comma-separated gift broadcast into the fragment's gift banner. It shows the layout,
 * loads the image URL from the fourth field and prints the coin count from the third. It then
 * schedules HideGiftRunnable to hide the banner three seconds later.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.os.Handler;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

class ShowGiftRunnable implements Runnable {
    final String content;
    final VoiceCallFragment.DashangReceiver receiver;
    ShowGiftRunnable(VoiceCallFragment.DashangReceiver receiver,String content){
        this.receiver = receiver;
        this.content = content;
    }

    @Override
    public void run(){
        if (content == null) {
            return;
        }
        String[] parts = content.split(",");
        // Content with fewer than four fields, such as "a,b,c", leaves the banner untouched.
        if (parts.length < 4) {
            return;
        }
        receiver.owner.giftLayout.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage(parts[3], receiver.owner.giftImage, receiver.owner.imageOptions);
        receiver.owner.priceText.setText("收到打赏！+" + parts[2] + "金币");
        // new Handler() binds to the current thread's looper, which is the UI thread because the
        // receiver posts this task with runOnUiThread.
        new Handler().postDelayed(new HideGiftRunnable(this), 3000);
    }
}
