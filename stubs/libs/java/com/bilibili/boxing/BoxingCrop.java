// stubs/ replacement of Bilibili Boxing's crop singleton, not the library.
package com.bilibili.boxing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.bilibili.boxing.loader.IBoxingCrop;
import com.bilibili.boxing.model.config.BoxingCropOption;

/** Holds the app's cropper; the picker crops through it when the config asks for a crop. */
public class BoxingCrop {
    private static final BoxingCrop INSTANCE = new BoxingCrop();
    private IBoxingCrop crop;

    public static BoxingCrop getInstance() {
        return INSTANCE;
    }

    public void init(IBoxingCrop crop) {
        this.crop = crop;
    }

    public void onStartCrop(Context context, Fragment fragment, BoxingCropOption option, String path, int requestCode) {
        crop.onStartCrop(context, fragment, option, path, requestCode);
    }

    public Uri onCropFinish(int resultCode, Intent data) {
        return crop.onCropFinish(resultCode, data);
    }
}
