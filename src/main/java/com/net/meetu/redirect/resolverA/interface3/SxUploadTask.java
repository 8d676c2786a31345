/*
 * Uploads one local file to the SXUploadFileServlet endpoint in the background and returns the
 * resulting URL through a Handler. The constructor opens a progress dialog, and doInBackground
 * uploads params[0] (path) with params[1] (state) through ImageUploader.upload. onPostExecute
 * closes the dialog, reads imgurl from the JSON reply, shows a toast for the outcome and, on
 * success, sends message 101 carrying the URL.
 */
package com.net.meetu.redirect.resolverA.interface3;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;

import java.io.File;

import org.json.JSONObject;

public class SxUploadTask extends AsyncTask<String, Void, String> {

	private Activity activity = null;
	private Handler handler;
	public static final String uploadUrl =  Util.url+"/uiface/SXUploadFileServlet";
	private ProgressDialog progressDialog;

	public SxUploadTask(Activity activity,Handler handler) {
		this.activity = activity;
		// The dialog is shown on construction, so the task must be created on the UI thread, and
		// the dialog stays up until onPostExecute.
		this.progressDialog=ProgressDialog.show(this.activity, this.activity.getResources().getString(R.string.uploading)+"...",
				this.activity.getResources().getString(R.string.system_dealing));
		this.handler=handler;

		LogDetect.log(LogDetect.DataType.specialType, "成功---------","3333333333");

	}
	@Override
	protected void onPreExecute() {
	}
	@Override
	protected String doInBackground(String... params) {
		// Two params are required, because fewer throw ArrayIndexOutOfBoundsException in the
		// background.
		File sourceFile = new File(params[0]);
		String state=params[1];
		return ImageUploader.upload(sourceFile, SxUploadTask.uploadUrl, state);
	}
	
	@Override
	protected void onPostExecute(String result) {
		// The dialog is dismissed before parsing, so a bad reply still closes it.
		progressDialog.dismiss();
		LogDetect.log(LogDetect.DataType.specialType, "成功---------","444444444444");
		try {
			JSONObject jsonData = new JSONObject(result);
			// Unlike ImageServletUploadTask, this task passes the returned URL on unchanged, with
			// no "null" replacement.
			String imgUrl=jsonData.getString("imgurl");
			// The server's "0" means the upload failed, and any other string is treated as the
			// uploaded URL.
			if (!imgUrl.equals("0")) {
				Toast.makeText(activity, R.string.upload_sucess, Toast.LENGTH_LONG).show();
				handler.sendMessage(handler.obtainMessage(101,imgUrl));
			} else {
				Toast.makeText(activity, R.string.upload_fail, Toast.LENGTH_LONG).show();
			}


		} catch (Exception e) {
			// Parse failures, including a null result or a missing imgurl key, are only printed,
			// so the caller gets neither a toast nor a message.
			e.printStackTrace();
		}

	}
	@Override
	protected void onProgressUpdate(Void... progress) {
	}
	
	@Override
	protected void onCancelled() {
		super.onCancelled();
	}
}
