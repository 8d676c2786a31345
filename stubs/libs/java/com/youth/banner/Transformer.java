// stubs/ replacement of the youth Banner library's page animations, not the library.
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Page animations for Banner.setBannerAnimation. */
public class Transformer {
    /** The plain slide of a ViewPager. */
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        /**
         * Does nothing, while the library's version resets rotation, scale and alpha.
         */
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
