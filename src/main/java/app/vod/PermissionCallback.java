package app.vod;

/**
 * @Explain  权限申请的回调
 */

public abstract class PermissionCallback {

    /**
     * 所有权限已被授予
     */
    public abstract void onAllGranted();

    /**
     * 一个权限已被授予
     */
    public void onPermissionGranted(String permission, int requestCode){

    }

    /**
     * 一个权限被拒绝
     */
    public void onPermissionDenied(String permission, int requestCode){

    }
}
