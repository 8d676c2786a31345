/*
 * Runnable that opens the chatshow activity from the receiver's fragment, passing the name and
 * photo captured at construction as extras.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.Intent;

import com.net.meetu.redirect.resolverB.uiface.chatshow;

class StartChatRunnable implements Runnable {
    final Aipeng_fragement_01198.ChatShowReceiver owner;
    final String name;
    final String photo;

    StartChatRunnable(Aipeng_fragement_01198.ChatShowReceiver chatShowReceiver, String str, String str2) {
        this.owner = chatShowReceiver;
        this.name = str;
        this.photo = str2;
    }

    @Override
    public void run() {
        // FLAG_ACTIVITY_NEW_TASK is needed because the intent starts from the application context.
        // SINGLE_TOP reuses chatshow if it is already on top instead of stacking another copy.
        this.owner.fragment.startActivity(new Intent(owner.fragment.getApplicationContext(), chatshow.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("name", this.name).putExtra("photo", this.photo));
    }
}
