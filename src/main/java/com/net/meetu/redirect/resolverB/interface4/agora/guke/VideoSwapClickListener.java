/*
 * Swaps the local and remote camera surfaces between the two containers, using the remote
 * container's tag to record which surface it holds. Whichever surface goes into the local
 * container gets the media-overlay z-order so it draws above the other.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.view.View;

class VideoSwapClickListener implements View.OnClickListener {
    final VideoCallFragment owner;

    VideoSwapClickListener(VideoCallFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // If any of the four views is null, the click does nothing.
        if (owner.localSurface != null && owner.remoteSurface != null && owner.remoteVideoContainer != null && owner.localVideoContainer != null) {
            owner.localVideoContainer.removeAllViews();
            owner.remoteVideoContainer.removeAllViews();
            // Both containers are empty by this point, so a tag other than "remote" or "local",
            // null included, leaves neither surface attached.
            String tag = (String) owner.remoteVideoContainer.getTag();
            if ("remote".equals(tag)) {
                owner.remoteVideoContainer.addView(owner.localSurface);
                owner.localVideoContainer.addView(owner.remoteSurface);
                owner.localSurface.setZOrderMediaOverlay(false);
                owner.remoteSurface.setZOrderMediaOverlay(true);
                owner.remoteVideoContainer.setTag("local");
                return;
            } else if ("local".equals(tag)) {
                owner.remoteVideoContainer.addView(owner.remoteSurface);
                owner.localVideoContainer.addView(owner.localSurface);
                owner.localSurface.setZOrderMediaOverlay(true);
                owner.remoteSurface.setZOrderMediaOverlay(false);
                owner.remoteVideoContainer.setTag("remote");
                return;
            } else {
                return;
            }
        }
    }
}
