/*
 * Stores the given surface as the fragment's remote surface and, if the remote container exists,
 * replaces that container's contents with it.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.view.SurfaceView;

class VideoViewAttacher implements Runnable {
    final VideoCallFragment owner;
    final SurfaceView view;

    VideoViewAttacher(VideoCallFragment owner, SurfaceView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        // The surface is kept even when there is no container, so a later swap can still use it.
        owner.remoteSurface = view;
        if (owner.remoteVideoContainer != null) {
            owner.remoteVideoContainer.removeAllViews();
            owner.remoteVideoContainer.addView(owner.remoteSurface);
        }
    }
}
