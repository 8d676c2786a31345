/*
 * Runs a video-delete request off the calling thread. run gets a URL from VodApi.deleteVideo,
 * fetches it with httpGet and passes the body to VideoPlayInfo.parse, then reports through
 * DeleteCallback. Any exception raised in these steps is caught and reported with code -2.
 */
package app.vod;

import android.content.Context;

import com.net.meetu.classroot.interface4.LogDetect;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DeleteVideoThread extends Thread {
	private DeleteCallback callback;
	private String videoId;
	private Context context;

	public DeleteVideoThread(Context context, String videoId, DeleteCallback callback){
		this.context = context;
		this.videoId = videoId;
		this.callback = callback;
	}

	/**
	 * Builds a new OkHttpClient for each call and blocks until the response arrives. It returns
	 * the body text only for HTTP 200, and null for any other status.
	 */
	protected String httpGet(String url) throws IOException {
		OkHttpClient client = new OkHttpClient();
		Request request = new Request.Builder().get().url(url).build();
		Response response = client.newCall(request).execute();
		if (response.code() == 200){
			return response.body().string();
		}
		return null;
	}

	public void run() {
		try {
			String httpUrl = VodApi.deleteVideo(context, videoId);
			// The parsed result is not used. A body that fails to parse throws and ends in the
			// catch block below instead of reaching onSuccess.
			VideoPlayInfo.parse(httpGet(httpUrl));

			if (callback != null) {
				callback.onSuccess();
			}else {
			    callback.onError(-1, "删除视频网络请求失败");
            }

		} catch (Exception e) {
			e.printStackTrace();
			LogDetect.b(e);
			if(callback != null){
				callback.onError(-2, e + "-删除视频异常!");
			}
		}
	}

	public interface DeleteCallback {


		void onSuccess();
		void onError(int code, String msg);
	}
}
