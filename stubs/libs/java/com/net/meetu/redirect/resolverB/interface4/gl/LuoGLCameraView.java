// Stand-in for the GL camera/filter library's camera view (a device and a renderer), not that library: it holds the
// device's camera (front or back) while it is shown and draws no frames; the filter and beauty are only kept.
package com.net.meetu.redirect.resolverB.interface4.gl;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;

public class LuoGLCameraView extends LuoGLBaseView {
    GPUCamImgOperator.GPUImgFilterType filter = GPUCamImgOperator.GPUImgFilterType.NONE;
    boolean beauty;
    private int cameraId;
    Camera camera;

    public LuoGLCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        open();
    }

    @Override
    protected void onDetachedFromWindow() {
        close();
        super.onDetachedFromWindow();
    }

    /** The device's next camera, front after back. */
    synchronized void switchCamera() {
        cameraId = (cameraId + 1) % Math.max(1, Camera.getNumberOfCameras());
        if (camera != null) {
            close();
            open();
        }
    }

    private synchronized void open() {
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            camera = null;
        }
    }

    private synchronized void close() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
