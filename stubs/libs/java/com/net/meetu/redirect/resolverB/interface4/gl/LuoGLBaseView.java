// Stand-in for the GL camera/filter library's base view (a renderer), not that library: a plain SurfaceView with
// the callback that reports what the camera saved.
package com.net.meetu.redirect.resolverB.interface4.gl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class LuoGLBaseView extends SurfaceView {
    public interface ViewCallback {
        /** A picture was saved to this path. */
        void onEvent(String message);

        /** A recording stopped. */
        void onEvent();
    }

    ViewCallback callback;

    public LuoGLBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewCallback(ViewCallback callback) {
        this.callback = callback;
    }
}
