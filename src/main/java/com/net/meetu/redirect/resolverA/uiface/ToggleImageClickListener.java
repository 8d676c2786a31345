/*
 * Flips owner.enabled on each click and swaps the icon to match: chat_btn_close when the flag
 * turns false and chat_btn_open when it turns true. The flag lives in the fragment, so any code
 * reading it sees the new state at once.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;
import android.widget.ImageView;

import com.meyou.pro.R;

class ToggleImageClickListener implements View.OnClickListener {
    final OnlineHostFragment owner;
    final ImageView imageView;

    ToggleImageClickListener(OnlineHostFragment owner, ImageView imageView) {
        this.owner = owner;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        if (owner.enabled) {
            owner.enabled = false;
            imageView.setImageResource(R.mipmap.chat_btn_close);
        } else {
            owner.enabled = true;
            imageView.setImageResource(R.mipmap.chat_btn_open);
        }
    }
}
