/*
 * Holds the upload-credential response that UploadAuthFetcher fills through Gson, and exposes each
 * field through a plain getter and setter.
 */
package app.vod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadAuthInfo {

    @SerializedName("RequestId")
    @Expose
    private String requestId;

    @SerializedName("UploadAddress")
    @Expose
    private String uploadAddress;

    @SerializedName("VideoId")
    @Expose
    private String videoId;

    @SerializedName("UploadAuth")
    @Expose
    private String uploadAuth;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    public void setUploadAddress(String uploadAddress) {
        this.uploadAddress = uploadAddress;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }

    public void setUploadAuth(String uploadAuth) {
        this.uploadAuth = uploadAuth;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
