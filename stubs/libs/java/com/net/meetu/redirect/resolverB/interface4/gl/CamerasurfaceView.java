// Stand-in for the GL camera/filter library's camera view (a device and a renderer), not that library: a plain view, no frames.
package com.net.meetu.redirect.resolverB.interface4.gl;

import android.content.Context;
import android.util.AttributeSet;

public class CamerasurfaceView extends LuoGLCameraView {
    public CamerasurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
