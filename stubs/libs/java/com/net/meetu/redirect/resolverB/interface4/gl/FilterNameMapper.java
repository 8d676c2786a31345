// Stand-in for the GL camera/filter library's filter names (a renderer), not that library.
package com.net.meetu.redirect.resolverB.interface4.gl;

public class FilterNameMapper {
    public static String getFilterName(GPUCamImgOperator.GPUImgFilterType type) {
        return type.name().toLowerCase();
    }

    /** The camera view's filter from now on. */
    public static void apply(GPUCamImgOperator.GPUImgFilterType type) {
        if (GPUCamImgOperator.cameraView != null) {
            GPUCamImgOperator.cameraView.filter = type;
        }
    }
}
