/*
 * Shows an unread count: it sets the launcher icon badge through ShortcutBadger and fills in and
 * shows the fragment's count view. Only while the chat tab is selected does it also show the
 * message info bar and its close icon. It reads and writes the fragment's views, so it has to run
 * on the main thread.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

import com.meyou.pro.R;

import me.leolin.shortcutbadger.ShortcutBadger;

class BadgeUpdateRunnable implements Runnable {
    final Aipeng_fragement_01198 fragment;
    final int count;

    BadgeUpdateRunnable(Aipeng_fragement_01198 fragment, int count) {
        this.fragment = fragment;
        this.count = count;
    }

    @Override
    public void run() {
        String message = "" + count;
        // A count of 1 takes the singular string; any other count, for example 3, is formatted
        // into msg_bar_tips.
        String unreadText = count == 1 ? fragment.getResources().getString(R.string.msg_bar_one_tips) : String.format(fragment.getResources().getString(R.string.msg_bar_tips), count);
        ShortcutBadger.applyCount(fragment.getApplication(), count);
        fragment.unreadCountView.setText(message);
        fragment.unreadCountView.setVisibility(View.VISIBLE);
        if (fragment.isChatTabSelected) {
            fragment.messageText.setText(unreadText);
            fragment.messageInfoBar.setVisibility(View.VISIBLE);
            fragment.messageCloseIcon.setVisibility(View.VISIBLE);
        }
    }
}
