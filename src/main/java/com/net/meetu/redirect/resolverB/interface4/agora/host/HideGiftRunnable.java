/*
 * Hides the gift banner of the fragment reached through the given show task, three seconds after
 * that task shows it.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.view.View;

class HideGiftRunnable implements Runnable {
    final ShowGiftRunnable task;
    HideGiftRunnable(ShowGiftRunnable task){
        this.task = task;
    }
    @Override
    public void run(){
        task.receiver.owner.giftLayout.setVisibility(View.GONE);
    }
}
