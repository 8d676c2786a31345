/*
 * Receives upload events. Subclasses must implement onUploadSuccess and onError, while
 * onUploadStarted and onProgress do nothing unless overridden.
 */
package app.vod;

public abstract class UploadCallback {

    public void onUploadStarted(String uploadAuth) {

    }

    public abstract void onUploadSuccess(String videoId, String fileName, String coverUrl);

    public void onProgress(int percent) {

    }

    public abstract void onError(int code, String msg);
}
