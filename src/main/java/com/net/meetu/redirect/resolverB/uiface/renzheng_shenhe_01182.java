/*
 * Collects the material for a renzheng submission and sends it. Each row opens a child screen with
 * startActivityForResult, and onActivityResult copies what comes back into string fields and
 * updates the status texts; countCompletedFields turns seven profile fields into the x/7 counter.
 * Camera and picked images are shrunk by compressImage and uploaded by ImageServletUploadTask.
 * That task reports to the same handler as the "se_renzheng" load started in onCreate and the
 * "renzheng_submit" request. Submission is refused until photo, nickname, age, city, signature,
 * album and selfie are all non-empty.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.interface3.ImageServletUploadTask;
import com.net.meetu.redirect.resolverA.interface3.ResultCallback;
import com.net.meetu.redirect.resolverC.uiface.personal_information_xiangce_01215;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import app.data.model.ProfileBean;
import app.recharge.bills.ActionTask;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class renzheng_shenhe_01182 extends Activity implements View.OnClickListener {
	String resultString;
	private Context context;

	private View rootView;
	ArrayList<ProfileBean> items;
	private LinearLayout returnLayout;
	private DisplayImageOptions imageOptions;
	ActionTask request;
	Thread loaderThread;

	private ResultCallback<String> stringCallback;
	private String[] requestParams = new String[1];
	private LinearLayout submitLayout;
	JSONObject extraJson;
	private LinearLayout profileLayout;
	private LinearLayout albumLayout;
	private LinearLayout selfieLayout;
	TextView profileProgressText;
	TextView profileStatusText;
	TextView albumStatusText;
	private TextView selfieStatusText;
	/**
	 * Checked one by one in openCamera; all three are requested together, under request code 321,
	 * as soon as any one of them is missing.
	 */
	private String[] permissions = new String[]{
			Manifest.permission.CAMERA,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_EXTERNAL_STORAGE
	};
	/**
	 * Read by handlePickedImage as the source of the picked image; openCamera declares a local of
	 * the same name, so the camera flow never sets this field.
	 */
	private Uri imageUri;
	/**
	 * Every collected value starts as "", and every completeness check here tests for "" only, so
	 * an unset field counts as missing while a null taken from a result bundle counts as present.
	 */
	String photoUrl = "";
	String nicknameText = "";
	String ageText = "";
	String cityText = "";
	String signatureText = "";
	String albumPath = "";
	String pendingText = "";
	private String alipayName = "";
	private String alipayAccount = "";
	private String selfiePath = "";
	String placeholderText = "";

	/**
	 * Built during construction, so it exists before onCreate and before any upload task or
	 * request is created with it.
	 */
	private Handler handler = new ShenheResultHandler(this);

	/**
	 * Counts the non-empty values among photo, nickname, age, city, signature and the two alipay
	 * fields, so the maximum is 7; the album and selfie paths are not counted. Example: everything
	 * filled except age gives 6, shown as 6/7 with the 未完成 status.
	 */
	final int countCompletedFields() {
		int filledCount = 0;
		if (!"".equals(photoUrl)) {
			filledCount++;
		}
		if (!"".equals(nicknameText)) {
			filledCount++;
		}
		if (!"".equals(ageText)) {
			filledCount++;
		}
		if (!"".equals(cityText)) {
			filledCount++;
		}
		if (!"".equals(signatureText)) {
			filledCount++;
		}
		if (!"".equals(alipayName)) {
			filledCount++;
		}
		if (!"".equals(alipayAccount)) {
			filledCount++;
		}
		return filledCount;
	}

	/**
	 * Set by openCamera to the file the camera writes into; the requestCode 5 branch falls back to
	 * it when the camera returns no data Uri.
	 */
	String imagePath = "";

	/**
	 * Files up to 200 KB (204800 bytes) are returned unchanged; larger ones are decoded at a
	 * quarter of their width and height and saved again as JPEG at quality 80. The imagePath
	 * parameter hides the field of the same name, so only the returned value carries the new path.
	 */
	private String compressImage(String imagePath) {
		File imageFile;
		LogDetect.log(LogDetect.DataType.specialType, "成功---------", "22222222222");
		imageFile = new File(imagePath);
		if (imageFile.length() > 200 * 1024) {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// With inJustDecodeBounds set, the first decode only reads the dimensions into opts
			// and yields no bitmap; the second decode produces the pixels.
			opts.inJustDecodeBounds = true;
			Bitmap bm = BitmapFactory.decodeFile(imagePath, opts);
			opts.inJustDecodeBounds = false;
			// A sample size of 4 keeps every fourth pixel in each direction, so 4000x3000 becomes
			// 1000x750, one sixteenth of the pixels.
			opts.inSampleSize = 4;
			bm = BitmapFactory.decodeFile(imagePath, opts);
			try {
				FileOutputStream out;
				// If a same-named file already exists in the storage root, the copy is written to
				// the app cache, so the original file is kept. Otherwise the root copy is written.
				// The copy's path is returned once it could be opened.
				if (new File(Environment.getExternalStorageDirectory() + "/" + imageFile.getName()).exists()) {
					String cachePath = new File(getCacheDir(), imageFile.getName()).getPath();
					out = new FileOutputStream(cachePath);
					imagePath = cachePath;
				} else {
					String path = Environment.getExternalStorageDirectory() + "/" + imageFile.getName();
					out = new FileOutputStream(new File(path));
					imagePath = path;
				}
				bm.compress(Bitmap.CompressFormat.JPEG, 80, out);
				try {
					out.flush();
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} finally {
				// Recycling frees the decoded pixels as soon as they have been written, instead of
				// waiting for the bitmap to be collected.
				if (bm != null && !bm.isRecycled()) {
					bm.recycle();
					System.gc();
				}
			}
		}
		return imagePath;
	}

	private void openCamera() {
		// From API level M on, the first missing permission triggers one request for all three,
		// and this call returns without starting the camera.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			String[] requested = this.permissions;
			int count = requested.length;

			for (int index = 0; index < count; ++index) {
				String permission = requested[index];
				if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(this, this.permissions, 321);
					return;
				}
			}
		}
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			String folderPath = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
			// The name is the current time to the second plus .jpg, so two shots within the same
			// second reuse one file name.
			String fileName = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + ".jpg";
			File file = new File(folderPath, fileName);
			Uri imageUri;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				ContentValues values = new ContentValues(1);
				values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
				imageUri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			} else {
				imageUri = Uri.fromFile(file);
			}
			imagePath = file.getAbsolutePath();
			LogDetect.log(LogDetect.DataType.specialType, "mImagePath: ", imagePath);
			Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			// Request code 5 is what onActivityResult matches to compress and upload the shot.
			startActivityForResult(intentCamera, 5);
		}
	}

	/**
	 * Resolves a picked image to a file path, compresses it and uploads it; onActivityResult calls
	 * it for request code 3.
	 */
	@SuppressLint("NewApi")
	protected void handlePickedImage(Intent data) {
		if (data == null) {
			String toastMessage = "未选择图片";
			Toast toast = Toast.makeText(this, toastMessage, Toast.LENGTH_LONG);
			toast.show();
			return;
		}
		// The Uri comes from the imageUri field, not from data; data only has to be non-null here,
		// and is read again only when no cursor comes back.
		Uri uri = imageUri;
		if (uri == null) {
			String toastMessage = "选择文件格式错误";
			Toast toast = Toast.makeText(this, toastMessage, Toast.LENGTH_LONG);
			toast.show();
			return;
		}
		String filePath;
		String[] filePathColumn = {MediaStore.Images.Media.DATA};
		// First tries the DATA column of the Uri itself; a null path is treated as a documents
		// Uri, whose id is split on ':' and looked up by _ID, so "image:42" gives id 42.
		Cursor filePathCursor = managedQuery(uri, filePathColumn, null, null, null);
		if (filePathCursor != null) {
			int columnIndex = filePathCursor.getColumnIndexOrThrow(filePathColumn[0]);
			filePathCursor.moveToFirst();
			filePath = filePathCursor.getString(columnIndex);
			if (filePath == null) {
				String wholeID = DocumentsContract.getDocumentId(imageUri);
				String id = wholeID.split(":")[1];
				String sel = MediaStore.Images.Media._ID + "=?";
				String[] selectionArgs = {id};
				Cursor cursor = getContentResolver().
						query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
								filePathColumn, sel, selectionArgs, null);
				cursor.moveToFirst();
				filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
			}
		} else {
			// With no cursor, the encoded path of the returned Uri is used directly as a file
			// path.
			filePath = data.getData().getEncodedPath();
		}
		filePath = compressImage(filePath);
		LogDetect.log(LogDetect.DataType.specialType, "成功---------", "11111111111");
		ImageServletUploadTask servletUploadTask;
		servletUploadTask = new ImageServletUploadTask(this, handler);
		servletUploadTask.execute(filePath, Util.userid);
	}

	/**
	 * Results 100, 111 and 112 are matched on resultCode, not requestCode, so each child screen
	 * has to finish with that number as its result. All the checks are independent ifs, so one
	 * result can enter several branches.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Overwrites all seven profile fields from the returned bundle and then recomputes the
		// counter; only 7 of 7 shows 已完成.
		if (resultCode == 100) {
			Bundle bundle = intent.getExtras();
			photoUrl = bundle.getString("photo");
			nicknameText = bundle.getString("nickname");
			ageText = bundle.getString("age");
			cityText = bundle.getString("city");
			signatureText = bundle.getString("signature");
			alipayName = bundle.getString("zfbm");
			alipayAccount = bundle.getString("zfbzh");
			LogDetect.log(LogDetect.DataType.specialType, "shenhe完善个人资料 ", albumPath);
			Toast.makeText(this, "保存成功", Toast.LENGTH_LONG).show();
			int filledCount = countCompletedFields();
			profileProgressText.setText("完善个人资料（" + filledCount + "/7)");
			if (filledCount == 7) {
				profileStatusText.setText("已完成");
			} else {
				profileStatusText.setText("未完成");
			}
		}
		if (resultCode == 111) {
			Bundle bundle = intent.getExtras();
			albumPath = bundle.getString("newpath");
			// A non-empty path marks the row as done; an empty one leaves the status text as it
			// was.
			if (!albumPath.equals("")) {
				albumStatusText.setText("已完成");
			}
			LogDetect.log(LogDetect.DataType.specialType, "shenhe_photo_album: ", albumPath);
			Toast.makeText(this, "保存成功", Toast.LENGTH_LONG).show();
		}
		if (resultCode == 112) {
			Bundle bundle = intent.getExtras();
			selfiePath = bundle.getString("ourself_photo");
			if (!selfiePath.equals("")) {
				selfieStatusText.setText("已完成");
			}
			LogDetect.log(LogDetect.DataType.specialType, "ourself_photo: ", selfiePath);
			Toast.makeText(this, "保存成功", Toast.LENGTH_LONG).show();

		}
		// Request codes 3 and 5 are checked whatever the resultCode is; a cancelled pick still
		// reaches handlePickedImage, where a null intent shows the 未选择图片 toast.
		if (requestCode == 3) {
			handlePickedImage(intent);
		}
		if (requestCode == 5) {
			String filePath;
			// Prefers the Uri the camera returns; without one it uses the path openCamera stored,
			// which is where EXTRA_OUTPUT told the camera to write.
			if (intent != null && intent.getData() != null) {
				LogDetect.log(LogDetect.DataType.specialType, "mImagePath: ", imagePath);
				filePath = intent.getData().getEncodedPath();
			} else {
				filePath = imagePath;
				LogDetect.log(LogDetect.DataType.specialType, "mImagePath: ", filePath);
			}
			filePath = compressImage(filePath);
			ImageServletUploadTask servletUploadTask = new ImageServletUploadTask(this, handler);
			servletUploadTask.execute(filePath, Util.userid);

		}

	}

	@Override
	public void onClick(View target) {
		Intent intent = null;
		int id = target.getId();
		switch (id) {
			case R.id.shenhe:
				// The alipay name and account are not required here even though they count toward
				// the 7/7 counter, while the album and selfie are required but not counted.
				if ("".equals(photoUrl) || "".equals(nicknameText) || "".equals(ageText) || "".equals(cityText) || "".equals(signatureText) || "".equals(albumPath) || "".equals(selfiePath)) {
					Toast.makeText(this, "资料不完善，不能提交", Toast.LENGTH_LONG).show();
					break;
				} else {

					LogDetect.log(LogDetect.DataType.specialType, "shenhe___tijiao", photoUrl + "photo..." + nicknameText + "nickname..." + ageText + "age..." + cityText + "city");
					LogDetect.log(LogDetect.DataType.specialType, "shenhe___tijiao", signatureText + "signature..." + albumPath + "photo_album..." + selfiePath + "ourself_photo...");
					String userId = Util.userid;
					// The order is positional: userid, photo, nickname, age, city, signature,
					// album, selfie, alipay name, alipay account. ActionTask receives a plain
					// array, so reordering changes what each slot means to the receiver.
					String[] params = {userId, photoUrl, nicknameText, ageText, cityText, signatureText, albumPath, selfiePath, alipayName, alipayAccount};
					request = new ActionTask("renzheng_submit", params, handler);
					loaderThread = new Thread(request.actionRunnable.get());
					loaderThread.start();
				}
				// after submitting, the screen closes as well
			case R.id.return_linear:
				finish();
				break;
			// The edit screen gets the five current profile values, yet onActivityResult reads
			// seven keys back from it, including the two alipay keys it was never given.
			case R.id.lin_ziliao:
				intent = new Intent(this, renzheng_edit_ziliao_01182.class);
				intent.putExtra("photo", photoUrl);
				intent.putExtra("nickname", nicknameText);
				intent.putExtra("age", ageText);
				intent.putExtra("city", cityText);
				intent.putExtra("signature", signatureText);
				startActivityForResult(intent, 100);
				break;
			// The current album path is passed in; the reply must carry newpath under result code
			// 111.
			case R.id.lin_photo:
				intent = new Intent(this, personal_information_xiangce_01215.class);
				LogDetect.log(LogDetect.DataType.specialType, "renzheng_shenhe_01182_photo_album", albumPath);
				intent.putExtra("photo_album", albumPath);
				startActivityForResult(intent, 111);
				break;
			// The selfie reply must carry ourself_photo under result code 112.
			case R.id.lin_zipai:
				intent = new Intent(this, renzheng_zipai_01182.class);
				startActivityForResult(intent, 112);

		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView((R.layout.renzheng_shenhe_01182));
		submitLayout = (LinearLayout) findViewById(R.id.shenhe);
		returnLayout = (LinearLayout) findViewById(R.id.return_linear);
		submitLayout.setOnClickListener(this);
		returnLayout.setOnClickListener(this);
		profileLayout = (LinearLayout) findViewById(R.id.lin_ziliao);
		profileLayout.setOnClickListener(this);
		albumLayout = (LinearLayout) findViewById(R.id.lin_photo);
		albumLayout.setOnClickListener(this);
		selfieLayout = (LinearLayout) findViewById(R.id.lin_zipai);
		selfieLayout.setOnClickListener(this);
		profileProgressText = (TextView) this.findViewById(R.id.text11);
		profileStatusText = (TextView) this.findViewById(R.id.text21);
		albumStatusText = (TextView) this.findViewById(R.id.text22);
		selfieStatusText = (TextView) this.findViewById(R.id.text23);
		// Starts the "se_renzheng" request for Util.userid on a background thread; its reply goes
		// to the handler built from ShenheResultHandler.
		String[] params = {Util.userid};
		request = new ActionTask("se_renzheng", params, handler);
		loaderThread = new Thread(request.actionRunnable.get());
		loaderThread.start();
	}

}
