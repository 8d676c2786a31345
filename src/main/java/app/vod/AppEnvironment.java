/*
 * Holds process-wide settings in public static fields that any code can read or overwrite. It also
 * exposes a lazily created singleton whose instance methods work out storage paths and file names.
 * getStoragePath relies on isExternalStorageMounted and returns an empty string when external
 * storage is not mounted.
 */
package app.vod;

import android.app.Activity;
import android.os.Environment;

public class AppEnvironment {
    public static String accessKeyId = "0";
    public static String accessKeySecret = "0";
    public static String securityToken = "0";
    public static String regionId = "0";
    public static double longitude = 0;
    public static double latitude = 0;
    public static String userId = "0";


    public static String serverUrl = "http://203.0.113.10:9808";
    public static int retryCount = 0;
    public static String uploadFilePath = null;
    private static AppEnvironment _envSingleton = null;
    private AppEnvironment() {
    }

    /**
     * Creates the instance on the first call and returns that same instance on later calls.
     */
    public static AppEnvironment getInstance() {
        if (_envSingleton == null)
            _envSingleton = new AppEnvironment();
        return _envSingleton;
    }

    /**
     * 获取存储卡目录
     */
    public String getStoragePath() {
        return isExternalStorageMounted() ? Environment.getExternalStorageDirectory().getPath() : "";
    }
    /**
     * 获取应用设置和相关数据目录
     */
    public String getInternalFilesPath(Activity context) {
        return context.getFilesDir().toString();
    }
    /**
     * Returns the text after the last '/', so "/sdcard/a.mp4" gives "a.mp4". A path with no '/'
     * gives lastIndexOf -1, and substring(0) returns the path whole. A null path gives an empty
     * string.
     */
    public String getFileName(String path) {
        String result = "";
        if (path != null) {
            int i = path.lastIndexOf("/");
            result = path.substring(i + 1);
        }

        return result;
    }
    /**
     * 存储卡是否存在并可用
     */
    public boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
