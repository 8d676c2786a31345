/*
 * When tapped, swaps which container shows the local preview and which shows the remote video,
 * using localContainer's tag to record the current layout.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.view.View;

class LocalRemoteSwapListener implements
        View.OnClickListener {

    final VideoCallFragment owner;

    LocalRemoteSwapListener(VideoCallFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        // All four views must be non-null, or the click does nothing.
        if (null != owner.localView && null != owner.remoteView
                && null != owner.localContainer && null != owner.remoteContainer) {
            // Mutually change the rendering canvas of local preview and single-way video

            owner.remoteContainer.removeAllViews();
            owner.localContainer.removeAllViews();

            // "remote" means localContainer now holds the remote view, so each view goes back to
            // its own container; "local" means the reverse. Any other tag, including null, leaves
            // both containers empty after the removals.
            String tag = (String) owner.localContainer.getTag();
            if ("remote".equals(tag)) {
                owner.localContainer.addView(owner.localView);
                owner.remoteContainer.addView(owner.remoteView);
                // setZOrderMediaOverlay(true) draws that surface above the other, so whichever
                // view sits in remoteContainer ends up on top.
                owner.localView.setZOrderMediaOverlay(false);
                owner.remoteView.setZOrderMediaOverlay(true);
                owner.localContainer.setTag("local");
            } else if ("local".equals(tag)) {
                owner.localContainer.addView(owner.remoteView);
                owner.remoteContainer.addView(owner.localView);
                owner.localView.setZOrderMediaOverlay(true);
                owner.remoteView.setZOrderMediaOverlay(false);
                owner.localContainer.setTag("remote");
            }
        }
    }
}
