/*
 * Click handler that branches on VideoCallFragment.mediaState: 0 calls addAttention, and any other
 * value calls cancelAttention.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.view.View;

/**
 * Follows the anchor, or unfollows when mediaState says it is followed.
 */
class AttentionLayoutClickListener implements View.OnClickListener {
    final VideoCallFragment fragment;

    AttentionLayoutClickListener(VideoCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.mediaState == 0) {
            fragment.addAttention();
        } else {
            fragment.cancelAttention();
        }
    }
}
