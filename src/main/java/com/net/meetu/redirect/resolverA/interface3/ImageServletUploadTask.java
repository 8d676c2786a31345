/*
 * Uploads one local file to the ImageServlet endpoint in the background and reports the stored
 * image URL back through a Handler. The constructor shows a progress dialog at once.
 * doInBackground sends params[0] as the file path and params[1] as the state through
 * ImageUploader.upload. onPostExecute closes the dialog, parses the JSON reply, shows a toast for
 * the outcome and, on success, sends message 101 carrying the URL.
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

public class ImageServletUploadTask extends AsyncTask<String, Void, String> {

	private Activity activity = null;
	private Handler handler;
	public static final String uploadUrl = Util.url+"/uiface/ImageServlet_01192";
	private ProgressDialog progressDialog;
	
	public ImageServletUploadTask(Activity activity,Handler handler) {
		this.activity = activity;
		// The dialog opens when the task is constructed, not in onPreExecute, so the task must be
		// built on the UI thread. The dialog stays open until onPostExecute runs.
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
		// At least two params are needed, because fewer throw ArrayIndexOutOfBoundsException on
		// the worker thread.
		File sourceFile = new File(params[0]);
		String state=params[1];
		return ImageUploader.upload(sourceFile, ImageServletUploadTask.uploadUrl,state);
	}
	
	@Override
	protected void onPostExecute(String result) {
		// The dialog is dismissed first, so it closes even when the reply cannot be parsed.
		progressDialog.dismiss();
		LogDetect.log(LogDetect.DataType.specialType, "成功---------","444444444444");
		try {
			JSONObject jsonData = new JSONObject(result);
			String imgUrl=jsonData.getString("imgurl");
			// Every literal "null" in the URL is replaced with Util.serverIP, so
			// "null/upload/a.jpg" becomes the server address followed by "/upload/a.jpg".
			imgUrl=imgUrl.replace("null", Util.serverIP);
			// An imgurl of "0" is the failure signal, and any other value counts as success.
			if (!imgUrl.equals("0")) {
	            Toast.makeText(activity, R.string.upload_sucess, Toast.LENGTH_LONG).show();
				handler.sendMessage(handler.obtainMessage(101,imgUrl));
			} else {
				Toast.makeText(activity, R.string.upload_fail, Toast.LENGTH_LONG).show();
			}
			
			
		} catch (Exception e) {
			// A null result, a reply that is not JSON or a missing imgurl key lands here. In that
			// case the error is only printed, with no toast and no handler message.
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
