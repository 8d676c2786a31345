/*
 * Obtains upload credentials for a local file on a background thread. The constructors chain down
 * to the File-based one, which stores the file only if it exists; otherwise it reports error -1 at
 * once, during construction. run does nothing when no file was stored. Otherwise it builds a URL
 * with VodApi.createUploadVideo, fetches it and parses the JSON into uploadAuthInfo. The fields
 * are protected, so subclasses can read the parsed result once run has finished.
 */
package app.vod;

import android.content.Context;

import com.google.gson.Gson;
import com.net.meetu.classroot.interface4.LogDetect;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UploadAuthFetcher extends Thread {

    protected Gson gson = new Gson();
    protected UploadCallback callback;
    protected Context context;
    protected UploadAuthInfo uploadAuthInfo;
    protected File file;
    protected String title;

    public UploadAuthFetcher(Context context, String filePath, UploadCallback callback) {
        // The title defaults to the file's name, so "/sdcard/clip.mp4" gives "clip.mp4".
        this(context, new File(filePath).getName(), filePath, callback);
    }

    /**
     * @param title    可以为NULL
     */
    public UploadAuthFetcher(Context context, String title, String filePath, UploadCallback callback) {
        this(context, title, new File(filePath), callback);
    }

    /**
     * @param title    可以为NULL
     */
    public UploadAuthFetcher(Context context, String title, File file, UploadCallback callback) {
        this.context = context;
        this.callback = callback;
        // A null title leaves the field null, and that null is passed on to createUploadVideo as
        // the Title.
        if (title != null) {
            this.title = title;
        }
        // Existence is checked only here, so a file deleted after construction still reaches the
        // request step in run.
        if (file.exists()) {
            this.file = file;
        } else {
            if (callback != null) {
                callback.onError(-1, "upload file not exist(要上传的文件不存在)!");
            }
        }
    }

    protected String httpGet(String url) throws IOException {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().get().url(url).build();
        Response response = client.newCall(request).execute();
        if (response.code() == 200) {
            return response.body().string();
        }
        return null;
    }

    public void run() {
        // The file is null only when the constructor did not find it, and that error was already
        // reported there.
        if (file == null) {
            return;
        }
        try {
            String httpUrl = VodApi.createUploadVideo(context, title, file.getName());

            String uploadInfo = httpGet(httpUrl);
            // Gson maps the response keys through the @SerializedName names on UploadAuthInfo. If
            // a non-200 reply yields a null body, fromJson returns null, and uploadAuthInfo is
            // left null without onError being called.
            uploadAuthInfo = gson.fromJson(uploadInfo, UploadAuthInfo.class);
        } catch (UnsupportedEncodingException e) {
            LogDetect.b(e);
            if (callback != null) {
                callback.onError(-2, e + "(生成阿里云上传地址和凭证URL异常)!");
            }
        } catch (IOException e) {
            LogDetect.b(e);
            if (callback != null) {
                callback.onError(-2, e + "(获取阿里云上传地址和凭证异常)!");
            }
        }
    }
}
