// Stand-in for the GL camera/filter library's engine (a renderer), not that library: it keeps the chosen filter and
// the beauty switch on the camera view, switches the view's camera, and renders and records nothing; a picture is
// what the device's camera takes.
package com.net.meetu.redirect.resolverB.interface4.gl;

import android.content.Context;
import android.hardware.Camera;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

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

    public void setBeauty(boolean on) {
        if (cameraView != null) {
            cameraView.beauty = on;
        }
    }

    public void switchCamera() {
        if (cameraView != null) {
            cameraView.switchCamera();
        }
    }

    /** The camera's picture into file; the view's callback gets its path. */
    public void savePicture(final File file) {
        final LuoGLCameraView view = cameraView;
        if (view == null || view.camera == null) return;
        try {
            view.camera.takePicture(null, null, new Camera.PictureCallback() {
                public void onPictureTaken(byte[] data, Camera camera) {
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(data);
                    } catch (IOException e) {
                        return;
                    }
                    if (view.callback != null) view.callback.onEvent(file.getPath());
                }
            });
        } catch (RuntimeException e) {
            // no preview: no picture
        }
    }

    /** Records nothing; a stop is reported to the view's callback. */
    public void changeRecordingState(boolean recording) {
        if (!recording && cameraView != null && cameraView.callback != null) cameraView.callback.onEvent();
    }
}
