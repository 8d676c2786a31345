/*
 * Wraps an Android runtime-permission request and its result in static methods. requestPermissions
 * stores the permissions, request code and callback in static fields. The activity must forward
 * its own onRequestPermissionsResult to the static method of the same name, which checks the
 * request code and reports each grant or denial before calling onAllGranted. Only one request is
 * tracked at a time, because a second call overwrites the stored code and callback.
 * checkPermission and checkPermissions only query current grants.
 */
package app.vod;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * @Description: 权限申请辅助工具类
 */

public class PermissionHelper {
    private static String[] permissions;
    private static int requestCode;
    private static PermissionCallback callback;
    /**
     * Reset to true at the start of each matching result and set to false by any denial.
     */
    private static boolean allGranted = true;

    /**
     * 请求权限的回调
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A result whose code differs from the last requested code, or that arrives with no
        // callback set, is ignored.
        if(requestCode == PermissionHelper.requestCode && callback != null){
            allGranted = true;
            // Walks the array passed in by the system rather than the stored one, so grantResults
            // must be at least as long. For results {GRANTED, DENIED}, onPermissionGranted and
            // onPermissionDenied each fire once and onAllGranted does not fire.
            for(int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    // user has allowed this permission
                    callback.onPermissionGranted(permissions[i], requestCode);
                } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    // user has denied this permission
                    callback.onPermissionDenied(permissions[i], requestCode);
                    allGranted = false;
                }
            }

            if(allGranted && callback != null){
                callback.onAllGranted();
            }
        }
    }

    /**
     * 请求申请权限
     * @param activity Activity
     * @param permissions 要申请的权限值数组
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode, PermissionCallback callback) {
        PermissionHelper.permissions = permissions;
        PermissionHelper.requestCode = requestCode;
        PermissionHelper.callback = callback;
        // The outcome arrives later through the activity's onRequestPermissionsResult, not as a
        // return value.
        ActivityCompat.requestPermissions(activity
                , PermissionHelper.permissions
                , PermissionHelper.requestCode);
    }

    /**
     * 查看是否已经获得了该权限
     */

    public static boolean checkPermission(Context context, String permission) {
        Log.v("PERMISSION", permission);
        if(ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            Log.v("PERMISSION", permission + "   false");
            return false;
        }
        Log.v("PERMISSION", permission + "   true");
        return true;
    }

    /**
     * 查看是否已经获得了所有的权限
     */
    public static boolean checkPermissions(Context context, String[] permissions) {
        // Stops at the first permission that is not granted. An empty array returns true.
        for(int i = 0; i < permissions.length; i++) {
            if(!checkPermission(context, permissions[i])) {
                return false;
            }
        }
        return true;
    }
}
