/*
 * Uploads one image file in the background and reports the resulting address to the caller's
 * Handler. Constructing the task shows a progress dialog at once, and execute must be given a file
 * path and a signature string. The upload runs off the main thread. onPostExecute then dismisses
 * the dialog and reads "imgurl" from the JSON reply. It either posts message 101 carrying that
 * address or shows a failure toast.
 */
package com.net.meetu.redirect.resolverA.interface4;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.interface3.ImageUploader;

import java.io.File;

import org.json.JSONObject;

//上传图片异步线程
public class UploadFileTask extends AsyncTask<String, Void, String> {
	private Activity activity;
	private ProgressDialog progressDialog;
	private Handler handler;
	
	public static final String UPLOAD_URL = Util.url + "/uiface/ImageServlet_01192";
	public  UploadFileTask(Activity activity, Handler handler) {
		LogDetect.b(LogDetect.DataType.specialType, "上传图片: ", "进入UploadFileTask页面");
		this.activity = null;
		this.activity = activity;
		this.progressDialog = ProgressDialog.show(this.activity,
		this.activity.getResources().getString(R.string.uploading) + "...",
		this.activity.getResources().getString(R.string.system_dealing));
		this.handler = handler;
	}
	@Override
	protected String doInBackground(String... args) {
		// args[0] is the local file path and args[1] is the signature passed to the uploader;
		// fewer than two arguments throws here.
		File file = new File(args[0]);
		String sign = args[1];
		String result = ImageUploader.upload(file, UPLOAD_URL, sign);
		return result;
	}

	@Override
	protected void onProgressUpdate(Void... values) {}
	@Override
	protected void onPostExecute(String jsonString) {
		//上传图片成功,并成功返回url
		progressDialog.dismiss();
		try {
			JSONObject json = new JSONObject(jsonString);
			String picurl = json.getString("imgurl");
			// "0" is the reply's failure marker; any other value is taken as the uploaded image's
			// address.
			if (!picurl.equals("0")) {
					Toast.makeText(activity, R.string.upload_sucess, Toast.LENGTH_LONG).show();
					this.handler.sendMessage(this.handler.obtainMessage(101, picurl));		
			
			} else {
				Toast.makeText(activity, R.string.upload_fail, Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			// A reply that is not JSON or lacks "imgurl" ends here, so no toast is shown and the
			// handler gets no message.
			e.printStackTrace();
		}
	}
	@Override
	protected void onPreExecute() {
		// 暂不实现
	}
	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

}
