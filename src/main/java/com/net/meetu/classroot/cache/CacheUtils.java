package com.net.meetu.classroot.cache;

import android.content.Context;

import java.io.File;

/**
 * The folder the video cache keeps its downloaded files in.
 */
public class CacheUtils {
    public static File getCacheDirectory(Context context) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, "video-cache");
        dir.mkdirs();
        return dir;
    }
}
