// stubs/ replacement of Bilibili Boxing's file helper, not the library.
package com.bilibili.boxing.utils;

import android.content.Context;

import java.io.File;

public class BoxingFileUtils {
    /** The picker's own cache folder (crops and camera shots), or null when it cannot be made. */
    public static String getCacheDir(Context context) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, "boxing");
        return dir.isDirectory() || dir.mkdirs() ? dir.getAbsolutePath() : null;
    }
}
