// Stand-in for the GL camera/filter library's filter picker (a renderer), not that library: only its listener.
package com.net.meetu.redirect.resolverB.interface4.gl;

public class FilterSelector {
    public interface FilterSelectListener {
        void onFilterSelected(GPUCamImgOperator.GPUImgFilterType type);
    }
}
