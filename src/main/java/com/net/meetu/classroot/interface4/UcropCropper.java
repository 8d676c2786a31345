/*
 * Connects the picker's crop step to UCrop. onStartCrop launches a square PNG crop that writes to
 * the destination in the crop options, and onCropFinish reads the cropped image's Uri back from
 * the result intent.
 */
package com.net.meetu.classroot.interface4;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bilibili.boxing.model.config.BoxingCropOption;
import com.yalantis.ucrop.UCrop;

public class UcropCropper implements com.bilibili.boxing.loader.IBoxingCrop {

    /**
     * Returns null when the intent is missing or carries a UCrop error. resultCode is not checked.
     */
    @Override
    public Uri onCropFinish(int resultCode, Intent data) {
        if (data == null) {
            return null;
        }
        final Throwable cropError = UCrop.getError(data);
        if (cropError != null) {
            return null;
        } else {
            return UCrop.getOutput(data);
        }
    }

    @Override
    public void onStartCrop(Context context, Fragment fragment, @NonNull BoxingCropOption cropOption, @NonNull String uri, int requestCode) {
        final Uri sourceUri = new Uri.Builder().scheme("file").appendPath(uri).build();
        final UCrop.Options options = new UCrop.Options();
        // The output is PNG and locked to a 1:1 ratio, and hiding the bottom controls keeps the
        // user from changing that ratio.
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.withAspectRatio(1.0F, 1.0F);
        options.setHideBottomControls(true);

        UCrop.of(sourceUri, cropOption.getDestination())
                .withOptions(options)
                .start(context, fragment, requestCode);
    }
}
