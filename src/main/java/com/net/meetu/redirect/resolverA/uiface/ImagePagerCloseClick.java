/*
 * Finishes the owning ImagePagerActivity on click, closing the image pager screen.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class ImagePagerCloseClick implements View.OnClickListener {

    final ImagePagerActivity owner;

    ImagePagerCloseClick(ImagePagerActivity owner2) {
        this.owner = owner2;
    }

    @Override
    public void onClick(View arg0) {
        owner.finish();
    }
}
