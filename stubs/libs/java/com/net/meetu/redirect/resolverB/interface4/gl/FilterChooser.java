// Stand-in for the GL camera/filter library's filter list of the camera screen, not that library: the same picker
// as FilterSelector, whose listener it names OnFilterSelectedListener.
package com.net.meetu.redirect.resolverB.interface4.gl;

import android.content.Context;
import android.util.AttributeSet;

public class FilterChooser extends FilterSelector {
    public interface OnFilterSelectedListener extends FilterSelector.FilterSelectListener {
    }

    public FilterChooser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
