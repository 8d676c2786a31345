package com.net.meetu.classroot.interface4;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.G;
import androidx.fragment.app.Fragment;

import com.bilibili.boxing.model.config.BoxingCropOption;
import com.yalantis.ucrop.UCrop;

public class UcropCropper implements com.bilibili.boxing.a.b_2 {

    /**
     * Returns null when there is no result intent or uCrop reported an error. Otherwise returns
     * the output Uri.
     */
    @Override
    public Uri a(int resultCode, Intent data) {
        if (data == null) {
            return null;
        }
        final Throwable cropError = UCrop.a(data);
        if (cropError != null) {
            return null;
        } else {
            return UCrop.b(data);
        }
    }

    @Override
    public void a(Context context, Fragment fragment, @G BoxingCropOption cropOption, @G String uri, int requestCode) {
        // The raw path is wrapped as a file Uri. The crop is fixed to a 1:1 aspect ratio with PNG
        // output.
        final Uri sourceUri = new Uri.Builder().scheme("file").appendPath(uri).build();
        final UCrop.Options options = new UCrop.Options();
        options.a(Bitmap.CompressFormat.PNG);
        options.a(1.0F, 1.0F);
        options.c(true);

        UCrop.a(sourceUri, cropOption.c())
                .a(options)
                .a(context, fragment, requestCode);
    }
}
