/*
 * Shows a photo album grid built from the comma-separated string in the "photo_album" extra, using
 * ReportPhotoAdapter with uiHandler. Saving hands the current string back under "newpath" with
 * result code 111. Images chosen through Boxing come back in onActivityResult and are sent with
 * Util.userid to ImageServletUploadTask, which reports through uiHandler. A result code of 111
 * from a child screen replaces the album string and rebuilds the grid. handleAlbumResult resolves
 * a content Uri to a file, shrinks large files through compressImage and uploads the result the
 * same way.
 */
package com.net.meetu.redirect.resolverC.uiface;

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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing.utils.BoxingFileUtils;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.interface3.ImageServletUploadTask;
import com.net.meetu.redirect.resolverA.interface3.MyGridView;
import com.net.meetu.redirect.resolverA.interface4.PickView;
import com.net.meetu.redirect.resolverC.interface4.ReportPhotoAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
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

public class personal_information_xiangce_01215 extends Activity implements View.OnClickListener {
	private LinearLayout backLayout;// 返回
	ReportPhotoAdapter photoadapter;

	private ArrayList<ProfileBean> meiyouData;

	// 数据
	private List<String> imageList;
	MyGridView gridView;
	// 照相
	private Uri imageUri; // 相册
	/**
	 * Compared with requestCode in onActivityResult to tell a plain Boxing pick (1024) from a crop
	 * (2048).
	 */
	private static final int BOXING_CROP_REQUEST_CODE = 2048;
	private static final int PERMISSION_CODE = 0x01;
	private static final int BOXING_REQUEST_CODE = 1024;
	/**
	 * Absolute path of the file the camera is asked to write, set in openCamera before the capture
	 * starts.
	 */
	String mImagePath_phone = "";
	private String lastPath = "";
	// PopupWindow
	private PopupWindow pop;
	String selectedPath = "";
	// 权限
	private String[] permissions = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
			"android.permission.READ_EXTERNAL_STORAGE"};

	String path = "";

	/**
	 * Current comma-separated album string: read from the launching intent, replaced on result
	 * code 111, and returned on save.
	 */
	String newpath = "";
	/**
	 * Entries shown in the grid: the paths from newpath plus the add-photo placeholder when there
	 * are fewer than eight.
	 */
	ArrayList<String> list = new ArrayList<String>();
	private PickView nianPickView;
	private PickView yuePickView;


	ImageView add_Image;
	private ImageView popup_Image;
	private ImageView dismiss_Image;
	private TextView xiangceText;
	private Intent intent;
	private DisplayImageOptions options = null;

	// 权限设置

	private boolean hasPermission = true;
	/**
	 * The same handler goes to the adapter and to both upload tasks, so their replies reach this
	 * activity.
	 */
	Handler uiHandler = new ActivityHandler(this);

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_information_xiangce_01215);
		backLayout = (LinearLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(this);
		gridView = (MyGridView) findViewById(R.id.gridView);
		xiangceText = (TextView) findViewById(R.id.baocun);
		xiangceText.setOnClickListener(this);

		intent = getIntent();

		// getStringExtra gives null when the extra is missing, and splitImageUrls would then fail
		// on indexOf.
		newpath = intent.getStringExtra("photo_album");
		LogDetect.log(LogDetect.DataType.specialType, "imageResource:", newpath);

		list = splitImageUrls(newpath);

		add_Image = (ImageView) findViewById(R.id.photo_select);
		add_Image.setOnClickListener(this);
		add_Image.setVisibility(View.GONE);


		// splitImageUrls never returns an empty list, so this holds whenever newpath was not null.
		if (list != null && list.size() != 0) {

			// 适配器赋值，列表显示
			photoadapter = new ReportPhotoAdapter(personal_information_xiangce_01215.this, gridView,
					personal_information_xiangce_01215.this, list, uiHandler);
			gridView.setAdapter(photoadapter);
			gridView.setOnItemClickListener(new GridItemClickListener(this));
		}
	}

	/**
	 * Opens the pager at position with request code 111; onActivityResult reloads the album on a
	 * result code of 111, not on the request code.
	 */
	protected void openImagePager(int position, ArrayList<String> list) {
		Intent intent = new Intent(this, BJImagePagerActivity.class);
		intent.putExtra("image_urls", list);
		intent.putExtra("image_index", position);
		startActivityForResult(intent, 111);
	}

	/**
	 * Cuts text at each comma and trims the remainder after each cut, but the first segment keeps
	 * its spaces. For example, "a.jpg, b.jpg," gives [a.jpg, b.jpg, ""], and the empty tail is
	 * dropped. Fewer than eight entries get the placeholder appended, giving [a.jpg, b.jpg,
	 * album_icon_add.png]. The result is never empty: "" yields only the placeholder.
	 */
	final ArrayList<String> splitImageUrls(String text) {
		ArrayList<String> list = new ArrayList<String>();
		String s = text;

		while (true) {
			LogDetect.log(LogDetect.DataType.specialType, "s", s);
			int index = s.indexOf(",");
			if (index != -1) {
				list.add(s.substring(0, index));
				s = s.substring(index + 1).toString().trim();
				LogDetect.log(LogDetect.DataType.specialType, "myshoes--2222--01182-----", list);
			} else {
				list.add(s.toString().trim());
				LogDetect.log(LogDetect.DataType.specialType, "myshoes--111--01182-----", list);
				break;
			}

		}
		// After the loop, s holds the final segment, so only an empty final segment is removed.
		if (s.equals("")) {

			list.remove(list.size() - 1);

		}

		// Eight or more entries get no placeholder tile.
		if (list.size() < 8) {
			list.add("album_icon_add.png");
		}
		return list;
	}

	private void reset() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.baocun:
				// This intent is only passed to setResult, so its target class is not started; the
				// caller receives newpath under "newpath" with result code 111.
				Intent intent = new Intent(personal_information_xiangce_01215.this, personal_information_01215.class);

				intent.putExtra("newpath", newpath);

				setResult(111, intent);
				LogDetect.log(LogDetect.DataType.specialType, "personal_information_xiangce_01215newpath____newpath: ",
						selectedPath);
				finish();
				break;
			case R.id.photo_select:

				// Opens the system content picker for any image type with request code 3.
				intent = new Intent();
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				startActivityForResult(intent, 3);
				break;
			default:
				break;
		}
	}

// 适配管理

	private void openCamera() {
		// 先检测权限
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// On Android 6 and up, the first missing permission triggers a request for all three
			// with code 321 and a return, so the camera starts only on a later call once all are
			// granted.
			for (String s : permissions) {
				int perm = ContextCompat.checkSelfPermission(this, s);
				if (perm != PackageManager.PERMISSION_GRANTED) {
					//动态申请授权相机权限
					ActivityCompat.requestPermissions(this, permissions, 321);
					return;
				}
			}
		}
		// Nothing happens when external storage is not mounted.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// The file sits in the app's external pictures directory and is named by a 14-digit
			// timestamp plus ".jpg".
			File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath(),
					new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + ".jpg");
			Uri imageUrl;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				ContentValues contentValues = new ContentValues(1);
				contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
				imageUrl = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						contentValues);
			} else {
				imageUrl = Uri.fromFile(file);
			}
			mImagePath_phone = file.getAbsolutePath();
			LogDetect.log(LogDetect.DataType.specialType, "mImagePath: ", mImagePath_phone);
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUrl);
			startActivityForResult(intent, 5);
		}
	}

	/**
	 * 选择头像
	 */
	public void pickIcon3() {
		// An empty Boxing cache path means storage is unavailable, so a toast is shown and the
		// picker does not start.
		String path = BoxingFileUtils.getCacheDir(this);
		if (TextUtils.isEmpty(path)) {
			Toast.makeText(getApplicationContext(), R.string.boxing_storage_deny, Toast.LENGTH_SHORT).show();
			return;
		}
		// The crop output is a file Uri in that cache directory, named by the current time in
		// milliseconds plus ".png".
		Uri uri = new Uri.Builder().scheme("file").appendPath(path).appendPath(String.format(
				Locale.US,
				"%s.png",
				System.currentTimeMillis()))
				.build();
		LogDetect.log(LogDetect.DataType.specialType, "pickIcon()------------------;", uri.toString());
		// Single-image mode with a camera tile and cropping; the pick returns to onActivityResult
		// with BOXING_REQUEST_CODE.
		BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).needCamera(R.mipmap.personal_icon_camera).
				withCropOption(new BoxingCropOption(uri)).withMediaPlaceHolderRes(R.drawable.moren);
		Boxing.of(config).withIntent(this, BoxingActivity.class).start(this, BOXING_REQUEST_CODE);
		LogDetect.log(LogDetect.DataType.specialType, "pickIcon()------------------REQUEST_CODE;", BOXING_REQUEST_CODE);
	}

	@SuppressLint("NewApi")
	protected void handleAlbumResult(Intent data) {
		// A null intent or a null Uri only shows a toast; otherwise the Uri is resolved to a file
		// path, shrunk and uploaded.
		if (data == null) {
			Toast.makeText(this, "未选择图片", Toast.LENGTH_LONG).show();
			return;
		}
		imageUri = data.getData();
		if (imageUri == null) {
			Toast.makeText(this, "选择文件格式错误", Toast.LENGTH_LONG).show();
			return;
		}

		String[] proj = {MediaStore.Images.Media.DATA};
		// managedQuery ties the cursor to this activity's lifecycle; the DATA column holds the
		// file path when the provider fills it.
		Cursor cursor = managedQuery(imageUri, proj, null, null, null);

		String imagePath = null;
		if (cursor != null) {
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			imagePath = cursor.getString(column_index);
			if (imagePath == null) {
				// Document Uris may return no DATA, so the part after the colon of the document id
				// (e.g. "42" from "image:42") is looked up in the external images table by _ID.
				String wholeID = DocumentsContract.getDocumentId(imageUri);

				String id = wholeID.split(":")[1];

				String[] column = {MediaStore.Images.Media.DATA};

				String sel = MediaStore.Images.Media._ID + "=?";

				Cursor cursor1 = getContentResolver().query(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI, column, sel,
						new String[]{id}, null);
				cursor1.moveToFirst();
				int columnIndex = cursor1.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				imagePath = cursor1.getString(columnIndex);
			}
		} else {
			// Without a cursor, the Uri's encoded path is used as the file path.
			imagePath = data.getData().getEncodedPath();
		}

		String new_path = compressImage(imagePath);
		LogDetect.log(LogDetect.DataType.specialType, "成功---------", "11111111111");
		ImageServletUploadTask asyncTask = new ImageServletUploadTask(this, uiHandler);
		asyncTask.execute(new_path.toString(), Util.userid);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any screen returning result code 111 with a "newpath" extra rebuilds the grid, whatever
		// the request code.
		if (resultCode == 111) {
			LogDetect.log(LogDetect.DataType.specialType, "相册返回值;", resultCode);
			Bundle extras = data.getExtras();
			newpath = extras.getString("newpath");
			LogDetect.log(LogDetect.DataType.specialType, "相册返回值;", newpath);
			list.clear();
			list = splitImageUrls(newpath);
			LogDetect.log(LogDetect.DataType.specialType, "图片地址list:", list.toString());
			if (list.size() >= 9) {
				add_Image.setVisibility(View.GONE);

			}

			if (list != null && list.size() != 0) {

				// 适配器赋值，列表显示
				photoadapter = new ReportPhotoAdapter(personal_information_xiangce_01215.this, gridView,
						personal_information_xiangce_01215.this, list, uiHandler);
				gridView.setAdapter(photoadapter);
			}

		}
		// RESULT_OK is -1, so this branch never runs together with the 111 branch above; only the
		// first picked media item is used.
		if (resultCode == RESULT_OK) {
			ArrayList<BaseMedia> medias = Boxing.getResult(data);
			//选择图片
			BaseMedia media = medias.get(0);
			// For both plain picks and crops, image media give their thumbnail path and other
			// media give their plain path.
			if (requestCode == BOXING_REQUEST_CODE) {

				if (media instanceof ImageMedia) {
					path = ((ImageMedia) media).getThumbnailPath();
					Log.e("ggggg", path);
					LogDetect.log(LogDetect.DataType.specialType, "--path--a:--", path);
				} else {
					path = media.getPath();
					Log.e("ggggg", path);
					LogDetect.log(LogDetect.DataType.specialType, "--path--a:--", path);
				}
			} else if (requestCode == BOXING_CROP_REQUEST_CODE) {
				//裁剪图片
				if (media instanceof ImageMedia) {
					path = ((ImageMedia) media).getThumbnailPath();
					Log.e("ggggg", path);
					LogDetect.log(LogDetect.DataType.specialType, "--path--a:--", path);


				} else {
					path = media.getPath();
					Log.e("ggggg", path);
					LogDetect.log(LogDetect.DataType.specialType, "--path--a:--", path);
				}
				ArrayList<BaseMedia> images = new ArrayList<>(1);
				// A crop result that is not an image stops here without uploading.
				if (!(media instanceof ImageMedia)) {
					return;
				}

			}

			// For OK results with any other request code, path keeps its previous value and is
			// uploaded as it is.
			LogDetect.log(LogDetect.DataType.specialType, "imagePath: ", path);
			ImageServletUploadTask asyncTask_01251 = new ImageServletUploadTask(
					personal_information_xiangce_01215.this, uiHandler);
			asyncTask_01251.execute(path, Util.userid);
		}
	}

	/**
	 * Files of 204800 bytes (200 KB) or less come back unchanged. Larger files are decoded at a
	 * quarter of each side (4000x3000 becomes 1000x750) and re-encoded as JPEG at quality 80.
	 */
	private String compressImage(String imagePath) {
		LogDetect.log(LogDetect.DataType.specialType, "成功---------", "22222222222");
		Bitmap bm = null;

		File file = new File(imagePath);
		if (file.length() > 1024 * 200) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The bounds-only pass fills options with the dimensions but returns no bitmap, so bm
			// comes from the second decode.
			options.inJustDecodeBounds = true;
			bm = BitmapFactory.decodeFile(imagePath, options);
			options.inJustDecodeBounds = false;
			int be = 4;
			options.inSampleSize = be;
			bm = BitmapFactory.decodeFile(imagePath, options);
			FileOutputStream os = null;
			try {
				// If a same-named file already exists in the storage root, the copy is written to
				// the app cache, so the source file is kept. Otherwise the copy is written to the
				// storage root. The copy's path is returned once it could be opened.
				if (new File(Environment.getExternalStorageDirectory() + "/" + file.getName()).exists()) {
					String cachePath = new File(getCacheDir(), file.getName()).getPath();
					os = new FileOutputStream(cachePath);
					imagePath = cachePath;
				} else {
					String rootPath = Environment.getExternalStorageDirectory() + "/" + file.getName();
					os = new FileOutputStream(new File(rootPath));
					imagePath = rootPath;
				}
				bm.compress(Bitmap.CompressFormat.JPEG, 80, os);
				os.flush();
				os.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// The bitmap is recycled whether or not writing succeeded.
				if (bm != null && !bm.isRecycled()) {
					bm.recycle();
					System.gc();
				}
			}
		}

		return imagePath;
	}
}
