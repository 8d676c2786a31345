// stubs/ replacement of the youth Banner library's click listener, not the library.
package com.youth.banner.listener;

/** Told which image of a banner was tapped (0 = the first of the list given to setImages). */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
