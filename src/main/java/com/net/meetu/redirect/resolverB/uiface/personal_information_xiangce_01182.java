/*
 * This screen lets the user add album photos. It shows the comma-separated paths from the
 * "photo_album" extra in a grid and takes a new image from the gallery (request 3) or the camera
 * (request 5). Any file over 200 KB is shrunk, and an ImageServletUploadTask is started with the
 * result and Util.userid. onActivityResult is the single entry point for both sources, and
 * filePath carries the camera's target path from openCamera into it. Saving returns xiangce to the
 * caller under result code 111, while back just finishes.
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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.net.meetu.redirect.resolverA.interface3.MyGridView;
import com.net.meetu.redirect.resolverA.interface4.PickView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import app.call.ui.PhotoGridAdapter;
import app.data.model.ProfileBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

// 相册照片编辑页：选择或拍摄照片并上传
public class personal_information_xiangce_01182 extends Activity implements
		OnClickListener {
	ImageView photoSelectButton;
	private LinearLayout backLayout;
	private TextView saveButton;
	/**
	 * This is passed as the Toast duration, and 1 is the value of Toast.LENGTH_LONG.
	 */
	private static final int DEFAULT_FLAG = 1;
	private Intent intent;
	private Uri imageUri;
	MyGridView gridView;
	/**
	 * openCamera sets this to the capture target, so onActivityResult can find the photo when the
	 * camera returns no data Uri.
	 */
	String filePath = "";
	private ImageView mPreviewImageView;
	String xiangce = "";
	// 获取上一个界面数据
	private String imageResource = "";
	// 申请权限
	private String[] permissions = new String[] {
			Manifest.permission.CAMERA,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_EXTERNAL_STORAGE };

	private String Url = "";
	List<String> list1 = new ArrayList<String>();

	private DisplayImageOptions options = null;
	private boolean isShow = true;

	PhotoGridAdapter mLearnListAdapter;
	private ArrayList<ProfileBean> mItemsList;
	private List<String> photoList;
	private PopupWindow popupWindow;
	private ImageView photoImageView;
	private PickView pickView;
	private PickView otherPickView;

	/**
	 * The grid adapter and every upload task started here are all given this same handler.
	 */
	Handler myhandler = new PhotoAlbumHandler(this);

	// 主体
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_information_xiangce_01182);
		// 初始化控件
		// 返回按钮
		backLayout = (LinearLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(this);
		// 显示照片区域（gridview）
		gridView = (MyGridView) findViewById(R.id.gridView);

		// 保存按钮
		saveButton = (TextView) findViewById(R.id.baocun);
		saveButton.setOnClickListener(this);

		// 接收intent数据 生活照
		intent = getIntent();
		imageResource = intent.getStringExtra("photo_album");
		LogDetect.log(LogDetect.DataType.specialType, "imageResource:", imageResource);
		// splitPaths needs a non-null string, so the caller must supply the "photo_album" extra.
		list1 = splitPaths(imageResource);

		// 添加照片按钮
		photoSelectButton = (ImageView) findViewById(R.id.photo_select);
		photoSelectButton.setOnClickListener(this);
		// The adapter is only created when at least one path was parsed, so an empty extra leaves
		// the grid with no adapter.
		if (list1 != null && list1.size() != 0) {
			mLearnListAdapter = new PhotoGridAdapter(this, gridView, this,
					list1, myhandler);
			// 添加自定义的适配器
			gridView.setAdapter(mLearnListAdapter);
		}

	}

	// 图片压缩，返回压缩后的图片路径
	private String compressImage(String filePath) {
		LogDetect.log(LogDetect.DataType.specialType, "成功---------", "22222222222");
		File file = new File(filePath);
		// Only files over 204800 bytes (200 KB) are rewritten, and smaller ones come back with
		// their original path unchanged.
		if (file.length() > 200 * 1024) { // do scale
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(filePath, options);
			options.inJustDecodeBounds = false;
			options.inSampleSize = 4; // 宽高缩小为原来的四分之一
			// With a sample size of 4, a 4000x3000 photo decodes to 1000x750, which is one
			// sixteenth of the pixels.
			Bitmap originBitmap = BitmapFactory.decodeFile(filePath, options);
			// If the file can't be decoded, the original path is returned.
			if (originBitmap == null) {
				return filePath;
			}
			Bitmap scaleBitmap = originBitmap; // do not scale
			try {
				File f = null;
				FileOutputStream out = null;
				File file1 = new File(Environment.getExternalStorageDirectory()
						+ "/" + file.getName());
				// If no file with this name exists at the external storage root, a copy is written
				// there and that path is returned. Otherwise the copy is written to the app cache
				// directory and that path is returned.
				if (!file1.exists()) {
					String margefile = Environment.getExternalStorageDirectory()
							+ "/" + file.getName();
					filePath = margefile;
					f = new File(margefile);
					out = new FileOutputStream(f);
				} else {
					f = new File(getCacheDir(), file.getName());
					filePath = f.getPath();
					out = new FileOutputStream(f);
				}
				// The bitmap is re-encoded as JPEG at quality 80, and since filePath already names
				// the new file, that path is what the method returns.
				scaleBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
				try {
					out.flush();
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				// If the output file can't be opened, the method falls back to the original path.
				filePath = file.getPath();
			} finally {
				// The decoded bitmap's memory is freed on every path, whether or not the write
				// succeeded.
				if (scaleBitmap != null && !scaleBitmap.isRecycled()) {
					scaleBitmap.recycle();
					scaleBitmap = null;
					System.gc();
				}
			}
		}
		return filePath;
	}

	// 将字符串转成List集合
	private List<String> splitPaths(String s1) {
		// The string is cut at each comma, and spaces after each comma are dropped. For example,
		// "a.jpg, b.jpg" gives [a.jpg, b.jpg] and an empty string gives an empty list. A trailing
		// comma adds no empty entry, but "a,,b" keeps an empty middle entry.
		List<String> finalList = new ArrayList<String>();
		String subString = "";
		int flag = 0;
		while (true) {
			flag = s1.indexOf(",");
			if (flag == -1) {
				subString = s1.toString().trim();
				finalList.add(subString);
				LogDetect.log(LogDetect.DataType.specialType, "myshoes--111--01182-----",
						finalList);
				// This is reached when the input was empty or ended in a comma, so the empty piece
				// just added is removed.
				if (s1.equals("")) {
					finalList.remove(finalList.size() - 1);
					return finalList;
				}
				return finalList;
			}
			subString = s1.substring(0, flag);
			finalList.add(subString);
			s1 = s1.substring(flag + 1).toString().trim();
			LogDetect.log(LogDetect.DataType.specialType, "myshoes--2222--01182-----",
					finalList);
		}

	}

	// 拍照
	private void openCamera() {
		// 申请权限
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// The first missing permission stops the method before the camera opens, and the
			// request asks for all three permissions at once with code 321.
			for (String permission : permissions) {
				if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
					// 申请权限
					ActivityCompat.requestPermissions(this, permissions,321);
					return;
				}
			}

		}

		// Nothing happens when external storage isn't mounted.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			// 获取拍摄后待输出的图片
			String path = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
			String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
			String imageName = timeStamp + ".jpg";
			File photo = new File(path,imageName);
			Uri mImage;
			// From Android N on, the camera receives the content Uri of a new MediaStore row whose
			// DATA column is the target file. Older versions receive a plain file Uri.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				ContentValues contentValues = new ContentValues(1);
				contentValues.put(MediaStore.Images.Media.DATA, photo.getAbsolutePath());
				Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
				mImage = uri;
			}else {
				mImage = Uri.fromFile(photo);
			}

			// The path is kept so onActivityResult can find the photo if the result intent carries
			// no data.
			filePath = photo.getAbsolutePath();
			LogDetect.log(LogDetect.DataType.specialType, "mImagePath: ", filePath);
			Intent openCameraIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImage);
			startActivityForResult(openCameraIntent, 5);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 取相册
		if (requestCode == 3) {
			handlePickedImage(data);
		}
		// 拍照
		if (requestCode == 5 && resultCode == RESULT_OK) {
			String picturePath = "";
			// A data Uri in the result takes priority, and otherwise the path saved by openCamera
			// is used.
			if (data != null && data.getData() != null) {
				LogDetect.log(LogDetect.DataType.specialType, "mImagePath: ", filePath);
				picturePath = data.getData().getEncodedPath();
			}else {
				picturePath = filePath;
				LogDetect.log(LogDetect.DataType.specialType, "mImagePath: ", picturePath);
			}
			// Both sources finish the same way: the image is shrunk, then uploaded with the
			// current user id, with myhandler passed to the task.
			String pathurl = compressImage(picturePath);
			// 上传图片接口
			ImageServletUploadTask imagetask = new ImageServletUploadTask(this,
					myhandler);
			imagetask.execute(pathurl, Util.userid);
		}
	}

	// 处理相册照片 得到图片路径
	@SuppressLint("NewApi")
	protected void handlePickedImage(Intent data) {
		if (data == null) {
			Toast.makeText(this, "未选择图片", DEFAULT_FLAG).show();
			return;
		}
		// 获取所选文件的Uri地址
		imageUri = data.getData();
		if (imageUri == null) {
			Toast.makeText(this, "选择文件格式错误", DEFAULT_FLAG).show();
			return;
		}
		String[] file = { MediaStore.Images.Media.DATA };
		String picturePath = "";

		// The file path is looked up in the DATA column of the picked Uri.
		Cursor cursor = managedQuery(imageUri, file, null, null, null);
		if (cursor != null) {
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			picturePath = cursor.getString(column_index);
			// Document Uris may give no DATA value, and their ID is read after the colon. For
			// example, "image:42" gives 42, which is then matched by _ID in the external images
			// table.
			if (picturePath == null && DocumentsContract.isDocumentUri(this, imageUri)) {
				String wholeID = DocumentsContract.getDocumentId(imageUri);
				String id = wholeID.substring(wholeID.indexOf(':') + 1);
				String sel = MediaStore.Images.Media._ID + "=?";
				cursor = getContentResolver().query(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file,
						sel, new String[] { id }, null);
				if (cursor != null && cursor.moveToFirst()) {
					picturePath = cursor.getString(cursor
							.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
				}
			}
		} else {
			// With no cursor at all, the method falls back to the Uri's encoded path.
			picturePath = data.getData().getEncodedPath();

		}
		// This check also catches a document lookup that found no row.
		if (picturePath == null) {
			Toast.makeText(this, "选择文件格式错误", DEFAULT_FLAG).show();
			return;
		}
		String pathurl = compressImage(picturePath);
		LogDetect.log(LogDetect.DataType.specialType, "成功---------", "11111111111");
		// 获取路径后调用上传图片接口
		ImageServletUploadTask imagetask = new ImageServletUploadTask(this,
				myhandler);
		imagetask.execute(pathurl, Util.userid);
	}

	// 控件的点击事件
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.back:
			// The screen closes without setting a result.
			finish();
			break;
		// xiangce is returned under the "photo_album" extra with result code 111.
		case R.id.baocun:
			Intent intent = new Intent(personal_information_xiangce_01182.this,
					renzheng_shenhe_01182.class);
			LogDetect.log(LogDetect.DataType.specialType, "photo_album: ", xiangce);
			intent.putExtra("photo_album", xiangce);
			setResult(111, intent);
			finish();
			break;
		// This opens a picker for any image type, and the choice comes back to onActivityResult as
		// request 3.
		case R.id.photo_select:
			Intent intent2 = new Intent();
			intent2.setType("image/*");
			intent2.setAction(Intent.ACTION_GET_CONTENT);
			startActivityForResult(intent2, 3);
			break;
		default:
			break;
		}
	}

	private void releaseResources() {

	}

}
