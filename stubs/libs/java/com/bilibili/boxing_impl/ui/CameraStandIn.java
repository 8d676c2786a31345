// stubs/ stand-in for the device camera behind the Boxing replacement's camera tile, not a camera.
package com.bilibili.boxing_impl.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.bilibili.boxing.utils.BoxingFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Takes no real photo: writes a plain grey picture file and hands that on as the shot. */
class CameraStandIn {
    static File takePicture(Context context) throws IOException {
        File file = new File(BoxingFileUtils.getCacheDir(context), "camera_" + System.currentTimeMillis() + ".jpg");
        Bitmap shot = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
