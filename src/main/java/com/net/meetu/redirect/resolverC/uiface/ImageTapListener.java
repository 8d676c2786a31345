/*
 * Closes the image viewer activity when the user taps the zoomable image shown by
 * ImageDetailFragment.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

import com.net.meetu.redirect.resolverC.interface4.zoom.PhotoAttacher;

/**
 * 点一下大图：关闭浏览页。
 */
class ImageTapListener implements PhotoAttacher.OnPhotoTapListener {
    final ImageDetailFragment fragment;

    ImageTapListener(ImageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        // getActivity returns null once the fragment is detached, so a tap that arrives late does
        // nothing.
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
