// Stand-in for the GL camera/filter library's engine (a renderer), not that library: it keeps the chosen filter and
// the beauty switch on the camera view and renders nothing.
package com.net.meetu.redirect.resolverB.interface4.gl;

import android.content.Context;

public class GPUCamImgOperator {
    public static Context context;
    public static LuoGLCameraView cameraView;

    public enum GPUImgFilterType {
        NONE, HEALTHY, NOSTALGIA, COOL, EMERALD, EVERGREEN, CRAYON
    }

    public void toggleBeauty() {
        if (cameraView != null) {
            cameraView.beauty = !cameraView.beauty;
        }
    }
}
