/*
 * Selfie step of a verification flow. It checks camera and storage permissions, launches the
 * camera with a timestamped output file, and when the camera returns it compresses the picture and
 * uploads it with Util.userid through ImageServletUploadTask, whose results go to a
 * PhotoResultHandler. Results with request code 3 go through handlePickedImage, which resolves the
 * content Uri to a file path before taking the same compress-and-upload path. mPhotoPath links
 * openCamera to onActivityResult, because the camera writes to the file chosen before launch. The
 * upload button returns idCardFrontPath to the caller with result code 112 and closes the screen.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.interface3.ImageServletUploadTask;
import com.net.meetu.redirect.resolverA.interface4.PickView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import app.data.model.ProfileBean;
import app.recharge.bills.BillResponse;
import com.bigkoo.pickerview.OptionsPickerView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class renzheng_zipai_01182 extends Activity implements View.OnClickListener {
	private static final int PHOTO_REQUEST_TAKE = 1;
	private static final int PHOTO_REQUEST_CAMERA = 1;
	private static final int PHOTO_REQUEST_GALLERY = 2;
	private static final int PHOTO_REQUEST_CUT = 3;
	private Intent intent;
	int currentIndex = 0;
	Camera c=null; 
	LinearLayout selfieLayout, uploadLayout;
	private LinearLayout returnLayout;
	private ImageView imageView;
	private OptionsPickerView helper;
	private Uri imageUri;
	private PopupWindow popupWindow;
	TextView attritext1;
	TextView attritext2;
	ImageView photoTwo;
	private ArrayList<ProfileBean> items;

	private PickView province;
	private PickView city;

	String facePhotoPath = "";
	/**
	 * Sent back to the caller as the ourself_photo extra when the upload layout is clicked.
	 */
	String idCardFrontPath = "";
	String idCardBackPath = "";
	private String latestImagePath = "";
	/**
	 * Absolute path of the file the camera was told to write to; openCamera sets it and
	 * onActivityResult reads it for request code 5.
	 */
	String mPhotoPath = "";
	// 所需的全部权限
	private String[] permissions = new String[]{
			Manifest.permission.CAMERA,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_EXTERNAL_STORAGE
	};

	DisplayImageOptions options = null;//图片的解析参数

	/**
	 * Turns a picked-image Intent into a file path and uploads it. A null Intent or a null Uri
	 * shows a toast and stops; otherwise the path is read from the media DATA column, compressed
	 * and sent.
	 */
	@SuppressLint("NewApi")
	protected void handlePickedImage(Intent data) {
		if (data == null) {
			Toast.makeText(this, "未选择图片", Toast.LENGTH_LONG).show();
			return;
		}
		imageUri = data.getData();
		if (imageUri == null) {
			Toast.makeText(this, "选择文件格式错误", Toast.LENGTH_LONG).show();
		} else {
			String[] proj = {MediaStore.Images.Media.DATA};
			// 获取选中图片的路径
			Cursor cursor = managedQuery(imageUri, proj, null, null, null);
			String picPath = "";
			if (cursor != null) {
				int column_index = cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				cursor.moveToFirst();
				picPath = cursor.getString(column_index);
				// When the DATA column is null, a second lookup runs: a document id such as
				// image:42 is split on ':', and its second part, 42, is matched against the media
				// store _ID column.
				if (picPath == null) {
					String wholeID = DocumentsContract.getDocumentId(imageUri);
					// 使用':'分割
					String id = wholeID.split(":")[1];
					String[] column = {MediaStore.Images.Media.DATA};
					// where id = ?
					String sel = MediaStore.Images.Media._ID + "=?";
					Cursor cursor2 = this.getContentResolver().
							query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, column, sel, new String[]{id}, null);
					// 获取_data列的索引
					int columnIndex = cursor2.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					// 移动到第一行
					cursor2.moveToFirst();
					picPath = cursor2.getString(columnIndex);
				}
			} else {
				// Without a cursor, the Uri's encoded path is used directly as the file path.
				picPath = data.getData().getEncodedPath();
			}
			// Compression returns either a new copy's path or the original path, so the upload
			// always receives a usable path string.
			picPath = compressImage(picPath);
			LogDetect.b(LogDetect.DataType.specialType, "成功---------", "11111111111");
			// 上传图片
			new ImageServletUploadTask(renzheng_zipai_01182.this, mHandler).execute(picPath, Util.userid);
		}
	}

	/**
	 * 处理照相后的图片
	 * @param filepath 图片路径
	 */
	private String compressImage(String filepath) {
		LogDetect.b(LogDetect.DataType.specialType, "成功---------", "22222222222");
		// Files of 204800 bytes (200*1024) or less skip compression entirely, and the input path
		// is returned unchanged.
		File myCaptureFile = new File(filepath);
		Bitmap bm = null;
		// Stays null unless a compressed copy's path is chosen, so the final return falls back to
		// the input path.
		String compressPicPath = null;
		//计算这个图片的原始尺寸
		if (myCaptureFile.length() > 200 * 1024) {
			//如果文件大于200K就要把图片截取成原来的1/4
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The first decode only measures bounds. The second, with inSampleSize 4, decodes at a
			// quarter of the width and height: a 4000x3000 image becomes 1000x750, about 1/16 of
			// the pixels.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(filepath, options);
			options.inJustDecodeBounds = false;
			//设置比例
			options.inSampleSize = 4;
			bm = BitmapFactory.decodeFile(filepath, options);
			try {
				FileOutputStream bos = null;
				try {
					// If a file with the same name already exists in the external storage root,
					// the copy goes to the app cache, so the source file is kept. Otherwise the
					// copy goes to the root. The copy's path is returned.
					File check = new File(Environment.getExternalStorageDirectory() + "/" +
							myCaptureFile.getName());
					if (check.exists()) {
						compressPicPath = new File(getCacheDir(), myCaptureFile.getName()).getPath();
						bos = new FileOutputStream(compressPicPath);
					} else {
						compressPicPath = Environment.getExternalStorageDirectory() + "/" + myCaptureFile.getName();
						bos = new FileOutputStream(new File(compressPicPath));
					}
					// Re-encodes the sampled bitmap as JPEG at quality 80 into the chosen output
					// file.
					bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					// If the output can't be opened, the original path is returned.
					return filepath;
				}
				// Flush or close errors are only printed; the copy's path is still returned.
				try {
					bos.flush();
					bos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} finally {
				// The finally block runs on every path, including the early return above, so the
				// sampled bitmap is always released before the method exits.
				if (bm != null && !bm.isRecycled()) {
					bm.recycle();
					System.gc();
				}
			}
		}
		return compressPicPath == null ? filepath : compressPicPath;
	}

	/**
	 * Launches the camera with request code 5 only when all three permissions are granted and
	 * external storage is mounted. Otherwise it requests the permissions with code 321 and
	 * returns, or does nothing if storage is not mounted.
	 */
	private void openCamera() {
		if (Build.VERSION.SDK_INT >= 23) {
			boolean isAllGranted = true;

			for (String permission : permissions) {
				if (ContextCompat.checkSelfPermission(this, permission)
						!= PackageManager.PERMISSION_GRANTED) {
					isAllGranted = false;
					break;
				}
			}

			if (!isAllGranted) {
				ActivityCompat.requestPermissions(
						this,
						permissions,
						321
				);
				return;
			}
		}
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// The photo goes in the app-specific Pictures directory, named with the current time
			// down to the second.
			String pathname = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
			// 用当前时间给取得的图片命名，防止覆盖
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
			String date = dateFormat.format(new Date());
			String name = date + ".jpg";
			File file = new File(pathname, name);
			Uri uri;
			// From API 24 the camera receives a media store Uri created for the file path; below
			// that, a plain file Uri is passed.
			if (Build.VERSION.SDK_INT >= 24) {
				ContentValues contentValues = new ContentValues(1);
				contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
				uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
			} else {
				uri = Uri.fromFile(file);
			}
			// The path is saved before launch so onActivityResult can locate the photo when the
			// result Intent carries no file Uri.
			mPhotoPath = file.getAbsolutePath();
			LogDetect.b(LogDetect.DataType.specialType, "mImagePath: ", mPhotoPath);
			// 启动拍照
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			startActivityForResult(intent, 5);
		}
	}

	/**
	 * Request code 3 is handed to handlePickedImage whatever the result code, while code 5 uploads
	 * the camera photo only with RESULT_OK, so a cancelled camera run uploads nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogDetect.b(LogDetect.DataType.basicType, "01198-成功回调", requestCode + "????" + resultCode);
		if (requestCode == 3) {
			handlePickedImage(data);
		}
		if (requestCode == 5 && resultCode == RESULT_OK) {
			String picPath = mPhotoPath;
			// A file Uri returned by the camera takes precedence over the path saved in mPhotoPath.
			if (data == null || data.getData() == null || !"file".equals(data.getData().getScheme())) {
				LogDetect.b(LogDetect.DataType.specialType, "mImagePath: ", mPhotoPath);
			} else {
				LogDetect.b(LogDetect.DataType.specialType, "mImagePath: ", mPhotoPath);
				String _picPath = data.getData().getEncodedPath();
				picPath = _picPath;
			}
			// The camera photo goes through the same 200K compression rule as picked images before
			// upload.
			picPath = compressImage(picPath);
			// 上传图片
			new ImageServletUploadTask(renzheng_zipai_01182.this, mHandler).execute(picPath, Util.userid);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.shangchuan:
				// renzheng_shenhe_01182 is only named as the Intent's target; the Intent returns
				// to the caller through setResult and no new activity is started.
				Intent intent = new Intent(this, renzheng_shenhe_01182.class);
				intent.putExtra("ourself_photo", idCardFrontPath);
				LogDetect.b(LogDetect.DataType.specialType, "ourself_photo: ", idCardFrontPath);
				// There is no break, so the upload case falls through to finish() and closes the
				// screen just as the return case does.
				setResult(112, intent);
				// 设置结果后继续关闭页面
			case R.id.return_linear:
				finish();
				break;
			case R.id.zipai:
				openCamera();
				break;
			default:
				break;
		}
	}

	/**
	 * Binds the views and sets click handling on the selfie and upload layouts, then runs the same
	 * permission check as openCamera, requesting all three permissions with code 321 if any is
	 * missing.
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.renzheng_zipai_01182);//女神认证
		selfieLayout = (LinearLayout) findViewById(R.id.zipai);
		selfieLayout.setOnClickListener(this);
		attritext1 = (TextView) findViewById(R.id.text1);
		attritext2 = (TextView) findViewById(R.id.text2);
		photoTwo = (ImageView) findViewById(R.id.photo_two);
		uploadLayout = (LinearLayout) findViewById(R.id.shangchuan);
		returnLayout = (LinearLayout) findViewById(R.id.return_linear);
		uploadLayout.setOnClickListener(this);
		intent = getIntent();
		// Android 6.0 权限适配
		if (Build.VERSION.SDK_INT >= 23) {
			boolean isAllGranted = true;

			for (String permission : permissions) {
				if (ContextCompat.checkSelfPermission(this, permission)
						!= PackageManager.PERMISSION_GRANTED) {
					isAllGranted = false;
					break;
				}
			}

			if (!isAllGranted) {
				ActivityCompat.requestPermissions(
						this,
						permissions,
						321
				);
				return;
			}
		}
	}

	private String[] IDCardPaths = new String[1];
	private boolean firstLoad = true;
	private ArrayList<BillResponse> billResponseObjArray = new ArrayList<>();
	private ArrayList<ArrayList<String>> billResponses0Array = new ArrayList<>();
	private ArrayList<ArrayList<ArrayList<String>>> billResponsesArray = new ArrayList<>();

	private Thread mThread;
	private String resultMessage;
	// 接收图片上传结果
	private Handler mHandler = new PhotoResultHandler(this);
}
