/*
 * Each method puts an Action name and its parameters into a fresh map and returns the string that
 * VodRequest.send builds from that map. The thread classes in this package use the returned string
 * as the URL for an HTTP GET. The pairing is deleteVideo for deletion, getPlayInfo for play URLs
 * and createUploadVideo for upload credentials. The remaining methods follow the same pattern for
 * other actions.
 */
package app.vod;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class VodApi {

    /**
     * Sends only the Action parameter, with no filters.
     */
    public static String getVideoList(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("Action", "GetVideoList");

        String httpUrl = VodRequest.send(context, params);
        return httpUrl;
    }


    /**
     * 删除视频
     */
    public static String deleteVideo(Context context, String videoId) {
        Map<String, String> params = new HashMap<>();
        params.put("Action", "DeleteVideo");
        // Passes a single id as the value of the VideoIds key.
        params.put("VideoIds", videoId);

        String httpUrl = VodRequest.send(context, params);
        return httpUrl;
    }

    /**
     * 生成视频上传地址和凭证
     *
     * @param title    视频名称
     * @param fileName 视频源文件名称，必须包含扩展名
     */
    public static String createUploadVideo(Context context, String title,
                                           String fileName) {
        Map<String, String> params = new HashMap<>();
        params.put("Action", "CreateUploadVideo");
        // A null title is stored in the map as a null value, which HashMap accepts; what happens
        // to it next depends on VodRequest.send.
        params.put("Title", title);
        params.put("FileName", fileName);

        String httpUrl = VodRequest.send(context, params);
        return httpUrl;
    }

    /**
     * 获取视频播放地址
     *
     * @param videoId：视频ID
     */
    public static String getPlayInfo(Context context, String videoId) {
        Map<String, String> params = new HashMap<>();
        params.put("Action", "GetPlayInfo");
        //视频ID
        params.put("VideoId", videoId);
        //只获取MP4格式的播放地址
        params.put("Formats", "mp4");

        String httpUrl = VodRequest.send(context, params);
        return httpUrl;
    }

    /**
     * 获取视频信息
     *
     * @param videoId：视频ID
     */
    public static String getVideoInfo(Context context, String videoId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Action", "GetVideoInfo");
        //视频ID
        params.put("VideoId", videoId);
        String httpUrl = VodRequest.send(context, params);
        return httpUrl;
    }

    /**
     * 获取视频播放凭证
     *
     * @param videoId：视频ID
     */
    public static String getVideoPlayAuth(Context context, String videoId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Action", "GetVideoPlayAuth");
        //视频ID
        params.put("VideoId", videoId);
        String httpUrl = VodRequest.send(context, params);
        return httpUrl;
    }

    /**
     * 刷新视频上传地址和凭证
     */
    public static String refreshUploadVideo(Context context, String videoId) {
        Map<String, String> params = new HashMap<String, String>();
        // Takes only the video id, with no title or file name, unlike createUploadVideo.
        params.put("Action", "RefreshUploadVideo");
        params.put("VideoId", videoId);
        String httpUrl = VodRequest.send(context, params);
        return httpUrl;
    }
}
