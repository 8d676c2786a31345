/*
 * Posts one file as a multipart form with a state field and a file field, and returns the server's
 * reply body as text. A non-2xx status or any exception gives the fixed fallback JSON instead.
 */
package com.net.meetu.redirect.resolverA.interface3;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 上传文件（multipart，字段 file 和 state），返回服务器的回复；失败返回 {"imgurl":"0"}。
 */
public class ImageUploader {

	public static String upload(File file, String url, String state) {
		try {
			RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
					.addFormDataPart("state", state == null ? "" : state)
					.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
					.build();
			Request request = new Request.Builder().url(url).addHeader("userid", Util.userid).post(body).build();
			// execute is synchronous and blocks until the reply arrives, so callers must run
			// upload off the main thread.
			Response response = new OkHttpClient().newCall(request).execute();
			// A non-2xx reply falls through to the same fallback as an exception.
			if (response.isSuccessful()) {
				return response.body().string();
			}
		} catch (Exception e) {
			LogDetect.send(LogDetect.DataType.exceptionType, "ImageUploader: ", e);
		}
		// Callers can treat an imgurl of "0" as failure, whatever the cause.
		return "{\"imgurl\":\"0\"}";
	}
}
