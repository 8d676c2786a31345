/*
 * Runs the profile-editing screen, where the user changes nickname, age and city, picks or shoots
 * an avatar, and sees a photo grid rebuilt from a path list that another screen returns. Each edit
 * opens a popup or picker, updates the matching TextView, then starts a PersonalRequest on a new
 * Thread that reports back through the shared handler. Chosen images flow through onActivityResult
 * (or loadSelectedImage) into selectedImagePath or uploadImagePath and then into an
 * ImageServletUploadTask with Util.userid. The age and text popups share the single popupWindow
 * field, and both dim the window until dismissed. The city picker reads the province, city and
 * district lists that loadProvinceData fills from assets.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing.utils.BoxingFileUtils;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.google.gson.Gson;
import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.interface3.ImageServletUploadTask;
import com.net.meetu.redirect.resolverA.interface3.MyGridView;
import com.net.meetu.redirect.resolverA.interface4.PickView;
import com.net.meetu.redirect.resolverC.core.Catalog;
import com.net.meetu.redirect.resolverC.getset.DetailData;
import com.net.meetu.redirect.resolverC.interface4.ReportPhotoAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import app.adapter.PersonalRequest;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.bigkoo.pickerview.OptionsPickerView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * 个人信息页面
 */
public class personal_information_01215 extends Activity implements OnClickListener{

	private LinearLayout backLayout;

	private ImageView photoView;
	private ImageView photoSelectView;

	private RelativeLayout nicknameRow;
	private RelativeLayout genderRow;
	private RelativeLayout ageRow;
	private RelativeLayout cityRow;

	private MyGridView photoGrid;

	private ReportPhotoAdapter gridAdapter;

	ImageView userPhotoView;
	TextView nicknameValue;
	TextView ageValue;
	TextView genderValue;
	TextView cityValue;
	EditText signatureEdit;

	/**
	 * Requested all together in onCreate on API 23 and above whenever any one of these three is
	 * not yet granted.
	 */
	private String[] permissions = {
			Manifest.permission.CAMERA,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_EXTERNAL_STORAGE
	};

	/**
	 * Working text state shared across callbacks: request action names such as authAction and
	 * ageText, the last nickname and city values, and the path fields that carry an image from
	 * selection to upload.
	 */
	String nickname="",authAction="",sexText="",ageText="",locationText="",cameraImagePath="",selectedImagePath="",
			uploadImagePath="",pickedPath="",avatarPath="",sexValue="",birthdayText="",cityName="", cityText="",
			signature="",avatarUrl="",nicknameDraft="",returnedPath="";

	private static final int PERMISSION_CAMERA=1;
	private static final int PERMISSION_STORAGE=2;
	private static final int PERMISSION_READ_STORAGE=3;
	/**
	 * Request codes for the image picker; only REQUEST_CODE_CROP is ever passed to a start call
	 * here, while onActivityResult checks both.
	 */
	private static final int REQUEST_CODE_PICK_ICON = 2048;
	private static final int REQUEST_CODE_CROP = 1024;

	/**
	 * 选中图片的 URI
	 */
	private Uri imageUri;

	/**
	 * Holds whichever popup was opened last, either the text editor or the age picker, so each
	 * popup's cancel and confirm handlers dismiss the one currently shown.
	 */
	PopupWindow popupWindow;
	TextView infoText;
	private TextView tipText;
	private String pendingText="";
	private LinearLayout containerLayout;
	LinearLayout showLayout;
	EditText nicknameEdit;
	int selectedIndex=0;
	/**
	 * Last value reported by the age PickView; it stays set after a popup closes, so a later
	 * confirm can resend it.
	 */
	String pendingValue;
	private TextView labelText;
	private TextView saveButton;
	private Intent pendingIntent;
	private TextView cityLabel;
	/**
	 * 确定
	 */
	private TextView okText;
	/**
	 * 取消
	 */
	private TextView confirmText;
	/**
	 * 清除
	 */
	private ImageView clearIcon,closeIcon;
	String[] selectedIds=new String[1];
	ArrayList<DetailData> items;
	Thread workThread;
	JSONObject jsonObject;
	String occupationText;
	/**
	 * Universal Image Loader options that cache in memory and on disk and decode as RGB_565, two
	 * bytes per pixel instead of four for ARGB_8888.
	 */
	DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
			.bitmapConfig(Bitmap.Config.RGB_565).build();
	/**
	 * Turns a gallery result Intent into a local file path, compresses it and uploads it. It first
	 * reads the MediaStore DATA column for the Uri; if that column is null it resolves the
	 * document id instead; if the query itself returns null it falls back to the Uri's encoded
	 * path. A null Intent or a null Uri only shows a toast and stops.
	 */
	@SuppressLint("NewApi")
	private void loadSelectedImage(Intent data) {
		LogDetect.log(LogDetect.DataType.specialType, "upimg(): ", "data:" + data);
		if (data != null && data.getData() != null) {
			LogDetect.log(LogDetect.DataType.specialType, "upimg(): ", "data.getData():" + data.getData() + "," + data.getData().getClass().getName());
		}
		if (data == null) {
			Toast.makeText(personal_information_01215.this, R.string.noselimage, Toast.LENGTH_LONG).show();
			return;
		}
		imageUri = data.getData();
		if (imageUri == null) {
			Toast.makeText(personal_information_01215.this, R.string.selectimg_fail, Toast.LENGTH_LONG).show();
		} else {
			String[] proj = { MediaStore.Images.Media.DATA };
			// managedQuery ties the cursor to this Activity's lifecycle, so the Activity manages
			// it rather than this method closing it.
			Cursor cursor = managedQuery(imageUri, proj, null, null, null);
			//    主线程创建cursor
			if (cursor != null) {
				int colRow = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				cursor.moveToFirst();
				pickedPath = cursor.getString(colRow);
				LogDetect.log(LogDetect.DataType.specialType, "---01178---upimg(): imagePath: ", pickedPath);
				if (pickedPath == null) {
					// content:// 形式的 Uri 取不到路径时，通过 DocumentsContract 取得文件 id 再查询路径
					String wholeID = DocumentsContract.getDocumentId(imageUri);
					// Document ids have the form type:id, so for "image:42" the part after the
					// colon, "42", becomes the _ID looked up in external images.
					String id = wholeID.split(":")[1];
					String[] proj5 = { MediaStore.Images.Media.DATA };
					String sel = MediaStore.Images.Media._ID + "=?";
					Cursor cursor5 = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj5, sel, new String[] { id }, null);
					cursor5.moveToFirst();
					int columnIndex = cursor5.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					pickedPath = cursor5.getString(columnIndex);
				}
			}else {
				pickedPath = data.getData().getEncodedPath();
			}

			// The upload uses the value compressImage returns, which may be a new copy under
			// external storage rather than pickedPath.
			uploadImagePath = compressImage(pickedPath); // 获取文件路径
			LogDetect.log(LogDetect.DataType.specialType, "---01178---upimg(): imagePath: ", pickedPath);
			LogDetect.log(LogDetect.DataType.specialType, "---01178---upimg(): imagePathStr: ", uploadImagePath);
			new ImageServletUploadTask(personal_information_01215.this,handler).execute(uploadImagePath, Util.userid);//上传服务器
		}
	}


	//联动数据的源数据：省份、市、区县（区县是一个三重数组），从 assets 文件中读取
	ArrayList<Catalog> provinces=new ArrayList<Catalog>();
	/**
	 * Built in parallel with provinces: cities.get(i) lists the city names of province i, and
	 * districts.get(i).get(j) lists the districts of city j in that province, so picker indices
	 * line up across all three levels.
	 */
	ArrayList<ArrayList<String>> cities=new ArrayList<ArrayList<String>>();
	ArrayList<ArrayList<ArrayList<String>>> districts=new ArrayList<ArrayList<ArrayList<String>>>();


	/**
	 * 警示框，昵称点击弹窗
	 */
	private void showPopupspWindow1(View View,final TextView valueTxt,String editname,String editvalue) {

		// Builds the single-line edit popup used for both nickname and city. The caller's TextView
		// decides what confirm does, and editname replaces the layout's title only when non-empty,
		// as the nickname row passes "".
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LogDetect.log(LogDetect.DataType.specialType, "showPopupspWindow1—01215：", "弹出框昵称布局开始");
		View view = inflater.inflate(R.layout.personal_infromation_nickname_01215, null);

		if (!editname.isEmpty()) {
			TextView titleivew = (TextView) view.findViewById(R.id.titleivew);
			titleivew.setText(editname);
		}

		nicknameEdit = (EditText) view.findViewById(R.id.nickname);
		nicknameEdit.setText(editvalue);

		clearIcon = (ImageView) view.findViewById(R.id.qingchu);
		clearIcon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				nicknameEdit.setText("");
			}
		});
		/**
		 * 取消
		 */
		confirmText = (TextView) view.findViewById(R.id.t1);
		/**
		 * 确定
		 */
		okText = (TextView) view.findViewById(R.id.t2);
		confirmText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		okText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Identity comparison with the fields set in onCreate picks the branch; any other
				// TextView only dismisses the popup without saving.
				if (valueTxt == nicknameValue){
					// Trim, then strip newlines: "  Ann\nB  " becomes "AnnB". The result is shown,
					// kept in nickname and nicknameDraft, and sent as se_edit_head.
					String temp = nicknameEdit.getText().toString().trim();
					String temp2 = removeNewlines(temp);
					String cpl = temp2;
					nicknameDraft = temp2;
					LogDetect.log(LogDetect.DataType.specialType, "cpl: ", cpl);
					valueTxt.setText(cpl);
					nickname = cpl;
					PersonalRequest request = new PersonalRequest("se_edit_head", new String[]{cpl}, handler);
					new Thread(request.taskRunner).start();
				} else if(valueTxt == cityValue){
					cityName = nicknameEdit.getText().toString().trim();
					valueTxt.setText(cityName);
					locationText = "se_edit_location";
					PersonalRequest request = new PersonalRequest(locationText, new String[]{cityName}, handler);
					new Thread(request.taskRunner).start();
				}
				popupWindow.dismiss();
			}
		});

		// The final true makes the popup focusable so the EditText can take keyboard input.
		popupWindow = new PopupWindow(view , LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT, true);

		popupWindow.setFocusable(true);
		//设置屏幕透明度
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Dims the whole Activity window behind the popup; the dismiss listener below restores
		// alpha to 1.0, so every close path undims the screen.
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int xPos = wm.getDefaultDisplay().getWidth() / 2
				- popupWindow.getWidth() / 2;
		xPos=252;
		//选择展示，OK
		popupWindow.showAtLocation(View, Gravity.CENTER, xPos, 0);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
		
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
			}
		});
	}

	/*
		去除换行符
	 */
	public static String removeNewlines(String str) {
		// Only "\n" is removed; a "\r" stays. Null yields "" so callers always get a non-null
		// string.
		if (str != null) {
			return Pattern.compile("\n").matcher(str).replaceAll("");
		} else {
			return "";
		}
	}
	/**
	 * 加载
	 */
	private void loadProvinceData(){
		// Reads province.json, parses it into Catalog objects and fills cities and districts from
		// each province's categories and their tags. It appends to cities and districts, so they
		// stay aligned with provinces only when it runs once on empty lists.
		String country = readAssetFile(this, "province.json");
		LogDetect.log(LogDetect.DataType.specialType, "showPopupspWindow1—01215：", "弹出框昵称布局开始");
		LogDetect.log(LogDetect.DataType.specialType, "options1Items----初始化-----", provinces);
		LogDetect.log(LogDetect.DataType.specialType, "options2Items----初始化-----", cities);
		LogDetect.log(LogDetect.DataType.specialType, "options3Items----初始化-----", districts);
		ArrayList<Catalog> list = parseProvinces(country);
		LogDetect.log(LogDetect.DataType.specialType, "省份:", list.toString());
		provinces =list;
		for(int i=0;i<list.size();i++){
			ArrayList<String> cityList=new ArrayList<String>();
			ArrayList<ArrayList<String>> pcityList=new ArrayList<ArrayList<String>>();
			for(int j=0;j<list.get(i).getCategories().size();j++){
				cityList.add(list.get(i).getCategories().get(j).getName());
				ArrayList<String> pdistrictList=new ArrayList<String>();

				// A city with null or empty tags gets one "" district, so every city has at least
				// one third-level entry and the picker's indices stay valid.
				if(list.get(i).getCategories().get(j).getTags()==null || list.get(i).getCategories().get(j).getTags().size()==0){
					pdistrictList.add("");
				}else
					pdistrictList.addAll(list.get(i).getCategories().get(j).getTags());
				pcityList.add(pdistrictList);
			}
			cities.add(cityList);
			districts.add(pcityList);

		}
		// Signals the handler with what 2 after the lists are built.
		handler.sendEmptyMessage(2);
	}

	/**
	 * Files larger than 200 * 1024 = 204800 bytes are decoded at inSampleSize 4, so each side is
	 * quartered, 4000x3000 becoming 1000x750, and written back as JPEG at quality 80. Smaller
	 * files return their path unchanged.
	 */
	private  String compressImage(String path) {
		File file = new File(path);
		if (file.length() > 200 * 1024) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);
			options.inJustDecodeBounds = false;
			options.inSampleSize = 4;
			Bitmap b = BitmapFactory.decodeFile(path, options);
			try {
				File tempFile = new File(Environment.getExternalStorageDirectory()
						+ "/" + file.getName());
				FileOutputStream out = null;
				String outPath = path;
				// When external storage already holds a file with this name, the compressed bytes
				// replace the source file itself and the returned path stays the input path;
				// otherwise a new file is written under external storage.
				if (tempFile.exists()) {
					out = new FileOutputStream(file);
				} else {
					// The assignment inside the constructor call records the copy under external
					// storage; the returned path changes to it once the copy is written, so callers
					// must upload the returned value, not the one they passed in.
					out = new FileOutputStream(new File(
							outPath = Environment.getExternalStorageDirectory()
									+ "/" + file.getName()));
				}
				b.compress(Bitmap.CompressFormat.JPEG, 80, out);
				out.flush();
				out.close();
				// Reached only after the write and close succeed; on an I/O exception the original
				// path is returned.
				path = outPath;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// The decoded bitmap is recycled in finally, so its pixel memory is released
				// whether or not the write succeeded.
				if (null != b && !b.isRecycled()) {
					b.recycle();
					System.gc();
				}
			}
		}
		return path;
	}




	/**
	 * Shows the three-level province, city and district picker; the lists must already be filled
	 * by loadProvinceData, since setPicker reads them as they are at this moment.
	 */
	private void showCityPicker(){
		OptionsPickerView cityPickerDialog =
				new OptionsPickerView.Builder(this,new AddressPickerListener(this))
						.setTitleText(getString(R.string.title_selectcity))
						.setTitleColor(0xff000000)
						.setCenterTextColor(0xff000000)
						.setContentTextSize(20)
						.build();
		cityPickerDialog.setPicker(provinces,cities,districts); //可以设置初始化三级联动选择器
		cityPickerDialog.show();
	}
	/**
	 * Splits a comma-separated name list, trimming each piece after the first: "a.png, b.png"
	 * gives ["a.png", "b.png"]. Input with no comma gives a single element.
	 */
	private List<String> splitImageNames(String s){
		List<String> obtained = new ArrayList<String>();
		while(true) {
			LogDetect.log(LogDetect.DataType.specialType, "s", s);
			int start = s.indexOf(",");
			if (start != -1){
				obtained.add(s.substring(0,start));
				s = s.substring(start+1).toString().trim();
			} else{
				obtained.add(s.toString().trim());
				break;
			}
			LogDetect.log(LogDetect.DataType.specialType, "myshoes--2222--01182-----", obtained);
		}
		LogDetect.log(LogDetect.DataType.specialType, "myshoes--111--01182-----", obtained);
		// s now holds the last piece; if it is empty, as for "" or "a.png,", the whole list is
		// discarded rather than only that piece.
		if (s.equals("")){
			obtained = new ArrayList<>();
		}
		// 默认占位图片（添加图片png）
		if (obtained.size() == 0){
			// An empty result becomes the single add-photo placeholder, so the grid always has at
			// least one cell.
			obtained.add("album_icon_add.png");
		}
		return  obtained;
	}
	/*
	启动照相机程序
	 */
	private void launchCamera() {
		// Does nothing unless external storage is mounted. The photo goes to the app's pictures
		// directory under a name made of fourteen timestamp digits plus ".jpg", and
		// cameraImagePath keeps that path for later use.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			String path = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
			//格式化时间
			String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + ".jpg";
			//图片名
			File photo = new File(path, time);
			Uri uri;
			// From API 24 on, a file Uri cannot be handed to another app, so a MediaStore row is
			// inserted with the DATA path and its content Uri is passed instead.
			if (Build.VERSION.SDK_INT >= 24) {
				ContentValues contentValues = new ContentValues(1);
				contentValues.put(MediaStore.Images.Media.DATA, photo.getAbsolutePath());
				uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
			} else {
				uri = Uri.fromFile(photo);
			}
			cameraImagePath = photo.getAbsolutePath();
			LogDetect.log(LogDetect.DataType.specialType, "mImagePath: ", cameraImagePath);
			Intent intent01 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//Implicit启用相机程的Action
			intent01.putExtra(MediaStore.EXTRA_OUTPUT, uri);//将捕获的图像存储在指定的Uri中
			// The camera result returns with request code 5.
			startActivityForResult(intent01, 5);
		}
	}
	/**
	 * Single handler passed to every PersonalRequest, upload task and adapter; those results all
	 * come back here, and it is also sent the codes 2, 3 and 230 within this class.
	 */
	Handler handler = new MessageHandler(this);
	/*
	加载城市数据
	 */
	public String readAssetFile(Context context, String fileName) {
		// Concatenates the asset's lines with no separator, which is harmless for JSON. On an
		// IOException it returns whatever was read so far, possibly "".
		StringBuilder sb = new StringBuilder();
		AssetManager am = context.getAssets();
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(am.open(fileName)));
			String next = "";
			while (true) {
				next = br.readLine();
				if (next == null) {
					break;
				}
				sb.append(next);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

	/**
	 * Maps each element of the top-level JSON array to a Catalog with Gson. Any exception, such as
	 * input that is not an array, sends message 3 and returns the provinces parsed before the
	 * failure.
	 */
	public ArrayList<Catalog> parseProvinces(String jsonString) {
		ArrayList<Catalog> provinces = new ArrayList<Catalog>();
		try {
			JSONArray rootList = new JSONArray(jsonString);
			Gson gson = new Gson();
			for (int i = 0; i < rootList.length(); i++) {
				Catalog province = gson.fromJson(rootList.optJSONObject(i)
						.toString(), Catalog.class);
				provinces.add(province);
			}
		} catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(3);
		}
		return provinces;
	}
	/**
	 * 跳转头像选择
	 */
	public void pickIcon2() {
		final String cacheDir = BoxingFileUtils.getCacheDir(this);
		if (TextUtils.isEmpty(cacheDir)) {
			Toast.makeText(getApplicationContext(), R.string.boxing_storage_deny, Toast.LENGTH_SHORT).show();
		} else {
			final Uri destUri = new Uri.Builder()
					.scheme("file")
					.appendPath(cacheDir)
					.appendPath(String.format(Locale.US, "%s.png", System.currentTimeMillis()))
					.build();
			LogDetect.log(LogDetect.DataType.specialType, "pickIcon()------------------;", destUri.toString());
			BoxingConfig singleImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).needCamera(R.mipmap.personal_icon_camera).withCropOption(new BoxingCropOption(destUri)).withMediaPlaceHolderRes(R.drawable.moren);
			// The result comes back in onActivityResult with REQUEST_CODE_CROP.
			Boxing.of(singleImgConfig).withIntent(this, BoxingActivity.class).start(this, REQUEST_CODE_CROP);
			LogDetect.log(LogDetect.DataType.specialType, "pickIcon()------------------REQUEST_CODE;", REQUEST_CODE_CROP);
		}
	}
	/**
	 * 年龄选择
	 * @param type 1 年龄选择
	 * @param view
	 */
	public void showAgePicker(int type, View view) {
		// Opens the age wheel popup. Type 1 fills ages 18 through 60, which is 43 entries; any
		// other type leaves the wheel empty.
		LayoutInflater mLayout = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View nianlingView = mLayout.inflate(R.layout.age_select_01198, null);
		PickView pickview = (PickView) nianlingView.findViewById(R.id.age_pv);
		List<String> chengshu_little_data = new ArrayList<String>();
		if(type==1) {
			for (int i = 18; i <= 60; i++) {
				chengshu_little_data.add(i+"");
			}
		}
		pickview.setData(chengshu_little_data);
		pickview.setSelected(0);
		pickview.setOnSelectListener(new PickedValueListener(type));
		RelativeLayout tvCancel =(RelativeLayout) nianlingView.findViewById(R.id.tv_cancel);
		RelativeLayout tvSure = (RelativeLayout) nianlingView.findViewById(R.id.tv_sure);
		tvCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		// Confirm sends pendingValue as se_edit_age; its value comes only from
		// PickedValueListener's onSelect callbacks.
		tvSure.setOnClickListener(new ConfirmClickListener3(type));
		popupWindow = new PopupWindow(nianlingView , LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);
		//设置屏幕透明度
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		//选择展示，OK
		popupWindow.showAtLocation(view, Gravity.CENTER, 252, 0);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
		
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
			}
		});
	}

	/**
	 * Records each wheel selection in pendingValue so the confirm handler can read it later; type
	 * is used only in the log line.
	 */
	class PickedValueListener implements PickView.OnSelectListener {
		private final int type;

		public PickedValueListener(int type) {
			this.type = type;
		}

		@Override
		public void onSelect(String text) {
			LogDetect.log(LogDetect.DataType.specialType, "selectText-type:"+type+"--", text);
			pendingValue = text;
		}
	}

	/**
	 * Sends the age only when pendingValue is non-null, shows it in ageValue and always closes the
	 * popup.
	 */
	class ConfirmClickListener3 implements OnClickListener {
		private final int type;

		public ConfirmClickListener3(int type) {
			this.type = type;
		}

		@Override
		public void onClick(View v) {
			if (pendingValue != null) {
				ageText = "se_edit_age";
				PersonalRequest request = new PersonalRequest(ageText, new String[]{pendingValue}, handler);
				new Thread(request.taskRunner).start();
				ageValue.setText(pendingValue);
			}
			popupWindow.dismiss();
		}
	}

	/**
	 * Opens view_photo_01230 with the tapped image name and its grid position; the result arrives
	 * with request code 111, and its resultCode 111 is what onActivityResult checks.
	 */
	class AlbumItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			returnedPath = imagePaths.get(position);
			Intent intent = new Intent(personal_information_01215.this,view_photo_01230.class);
			Bundle bundle=new Bundle();
			bundle.putString("photo_album_name", returnedPath);//取出位置位置的菜单名称
			bundle.putInt("position",position);//弹出对话框时，点击的位置
			intent.putExtras(bundle);
			//启动跳转
			startActivityForResult(intent, 111);
		}
	}

	/**
	 * Names currently shown in the photo grid; AlbumItemClickListener indexes into it by the
	 * tapped position.
	 */
	private List<String> imagePaths = new ArrayList<>();

	/**
	 * Two independent checks on resultCode. A value of 111 from the photo viewer rebuilds the grid
	 * from its "newpath" list; RESULT_OK is treated as a Boxing result whose first media becomes
	 * the image to upload.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogDetect.log(LogDetect.DataType.specialType, "onActivityResult(): ", "requestCode:"+requestCode+",resultCode:"+resultCode+",data:"+data);
		LogDetect.log(LogDetect.DataType.specialType, "onActivityResult(): ", "压缩图片路径,resultCode:"+resultCode);
		// This branch checks resultCode, not requestCode; the photo viewer reports its result
		// through resultCode 111.
		if (resultCode == 111){
			LogDetect.log(LogDetect.DataType.specialType, "相册返回值;", resultCode);
			Bundle extras = data.getExtras();
			returnedPath = extras.getString("newpath");
			LogDetect.log(LogDetect.DataType.specialType, "相册返回值;", returnedPath);
			imagePaths = splitImageNames(returnedPath);
			if(imagePaths != null && imagePaths.size() != 0) {//有数据
				gridAdapter = new ReportPhotoAdapter(this, photoGrid,this,imagePaths,handler);
				photoGrid.setAdapter(gridAdapter);
				photoGrid.setOnItemClickListener(new AlbumItemClickListener());//点击图片
			}
		}
		if (resultCode == RESULT_OK) {
			//加载结果列表
			List<BaseMedia> medias = Boxing.getResult(data);
			// Only the first media is used, matching the single-image mode set up in pickIcon2.
			BaseMedia media = medias.get(0);
			if (requestCode == REQUEST_CODE_CROP) {
				String path;
				if (media instanceof ImageMedia) {
					path = ((ImageMedia) media).getThumbnailPath();
				} else {
					path = media.getPath();
				}
				selectedImagePath = path;
				Log.e("ggggg", path);
				LogDetect.log(LogDetect.DataType.specialType, "--path--a:--", path);
			} else if (requestCode == REQUEST_CODE_PICK_ICON) {
				String path;
				if (media instanceof ImageMedia) {
					path = ((ImageMedia) media).getThumbnailPath();
				} else {
					path = media.getPath();
				}
				selectedImagePath = path;
				Log.e("ggggg", path);
				LogDetect.log(LogDetect.DataType.specialType, "--path--a:--", path);
				final int maxCount = 1;
				List<BaseMedia> result = new ArrayList<>(maxCount);
				if (media instanceof ImageMedia) {
					result.add(media);
				} else {
					// For REQUEST_CODE_PICK_ICON a result that is not an ImageMedia returns here,
					// before any upload.
					return;
				}
			}
			//加载头像uploadImagePath
			LogDetect.log(LogDetect.DataType.specialType, "imagePath: ", selectedImagePath);
			// Every RESULT_OK result that did not return early uploads whatever selectedImagePath
			// holds.
			uploadImagePath = selectedImagePath;
			new ImageServletUploadTask(personal_information_01215.this,handler).execute(uploadImagePath, Util.userid);//上传服务器
		}
	}

	/**
	 * Dispatches the clicks of the rows registered in onCreate; ids with no case here are ignored.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.user_photo:
				//选择图示
				pickIcon2();
				break;
			case R.id.nicheng:
				showPopupspWindow1(nicknameRow,nicknameValue,"",nickname);
				break;
			case R.id.nianling:
				showAgePicker(1,v);
				break;
			case R.id.chengshi:
				showPopupspWindow1(cityRow,cityValue,getString(R.string.entercityname),cityText);
				break;
			case R.id.baocun:
				// Save does not call the server; it posts message 230 to the handler with a
				// literal success JSON string.
				handler.sendMessage(handler.obtainMessage(230, "{\"success\":1}"));
				break;
		}
	}



	/**
	 * Binds the views, hides the photo grid until a result fills it, starts loading the profile
	 * and asks for any missing permission.
	 */
	@Override
	protected void onCreate( Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_information_01215_beifenyuan);
		backLayout = (LinearLayout) findViewById(R.id.back);
		userPhotoView = (ImageView) findViewById(R.id.user_photo);
		nicknameRow = (RelativeLayout) findViewById(R.id.nicheng);
		genderRow = (RelativeLayout) findViewById(R.id.xingbie);
		ageRow = (RelativeLayout) findViewById(R.id.nianling);
		cityRow = (RelativeLayout) findViewById(R.id.chengshi);
		cityLabel = (TextView) findViewById(R.id.chengshixianshi);
		nicknameValue = (TextView) findViewById(R.id.nichengxianshi);
		ageValue = (TextView) findViewById(R.id.age_xianshi);
		genderValue = (TextView) findViewById(R.id.sex_xianshi);
		cityValue = (TextView) findViewById(R.id.city_xianshi);
		infoText = (TextView) findViewById(R.id.xianshi_txt);
		infoText.setOnClickListener(this);
		saveButton = (TextView) findViewById(R.id.baocun);
		signatureEdit = (EditText) findViewById(R.id.gexingqianming);
		saveButton.setOnClickListener(this);
		showLayout = (LinearLayout) findViewById(R.id.xianshi);
		backLayout.setOnClickListener(this);
		userPhotoView.setOnClickListener(this);
		nicknameRow.setOnClickListener(this);
		genderRow.setOnClickListener(this);
		ageRow.setOnClickListener(this);
		cityRow.setOnClickListener(this);
		photoGrid = (MyGridView) findViewById(R.id.gridView);
		photoGrid.setVisibility(View.GONE);
		photoSelectView = (ImageView) findViewById(R.id.photo_select);
		photoSelectView.setOnClickListener(this);
		//获取资料
		authAction = "se_renzheng";
		// Asks for the current user's data with the se_renzheng action on a background thread; the
		// reply arrives through the handler.
		PersonalRequest request01 = new PersonalRequest(authAction, new String[]{Util.userid}, handler);
		new Thread(request01.taskRunner).start();


		// Runtime permissions exist from Android M on; the loop stops at the first missing one and
		// requests all three at once with code 321.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			for (String permission : permissions){
				if(ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED){
					ActivityCompat.requestPermissions(this, permissions, 321);
					break;
				}
			}
		}
	}


}
