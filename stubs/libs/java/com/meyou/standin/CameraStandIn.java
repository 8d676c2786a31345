package com.meyou.standin;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the camera (a device), not a camera: answers MediaStore.ACTION_IMAGE_CAPTURE by writing a
 * plain grey picture to the EXTRA_OUTPUT the app gave, then returns RESULT_OK with no data, as a camera
 * that wrote to EXTRA_OUTPUT does.
 */
public class CameraStandIn extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap shot = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.GRAY);
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
