/*
 * Fetches a video's play information on a background thread. run builds the URL with
 * VodApi.getPlayInfo, downloads it with httpGet and parses it into a VideoPlayInfo, which is
 * handed to PlayUrlCallback.onSuccess. Any exception along the way goes to onError with code -2.
 */
package app.vod;

import android.content.Context;

import com.google.gson.Gson;
import com.net.meetu.classroot.interface4.LogDetect;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PlayUrlThread extends Thread {
	private Gson gson = new Gson();
	private PlayUrlCallback callback;
	private String videoId;
	private Context context;

	public PlayUrlThread(Context context, String videoId, PlayUrlCallback callback){
		this.context = context;
		this.videoId = videoId;
		this.callback = callback;
	}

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
			String httpUrl = VodApi.getPlayInfo(context, videoId);
			// A not-found answer still reaches onSuccess, with isSuccess false, so callers must
			// check that flag.
			VideoPlayInfo videoPlayInfo = VideoPlayInfo.parse(httpGet(httpUrl));

			if (callback != null) {
				callback.onSuccess(videoPlayInfo);
			}

		} catch (Exception e) {
			e.printStackTrace();
			LogDetect.b(e);
			if(callback != null){
				callback.onError(-2, e + "-获取视频播放地址URL异常!");
			}
		}
	}

	public interface PlayUrlCallback {

		void onSuccess(VideoPlayInfo videoPlayInfo);
		void onError(int code, String msg);
	}
}
