/*
 * Activity for real-name identity checks: the user photographs ID images, and each photo is shrunk
 * when large and then uploaded with UploadFileTask. A submit button sends the user id with
 * frontIdPath and backIdPath, and is refused while either is empty. Every server call runs off the
 * main thread, through a UsersRequest runnable or the upload task, and every reply comes back
 * through the one IdentityHandler. The camera flow depends on order: openCamera stores imagePath
 * and cameraUri before launching, and onActivityResult reads them back under request code 5.
 * Several popups share the single popupWindow field, and each one dims the window to 40 percent
 * opacity while it is shown.
 */
package com.net.meetu.redirect.resolverA.uiface;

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
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.getset.User_01196;
import com.net.meetu.redirect.resolverA.interface3.UsersRequest;
import com.net.meetu.redirect.resolverA.interface4.UploadFileTask;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class Identity_approve_01196 extends Activity implements View.OnClickListener {
	private LinearLayout backButton;
	private LinearLayout relationButton;
	private ImageView frontImageView;
    public int frontCount=0;
    public int backCount=0;
    /**
     * Counts taps on the first photo button, raised just before each camera launch;
     * choosePhoto2Clicks does the same for the second button.
     */
    public int choosePhotoClicks=0;
    public int relationCount=0;
    public int choosePhoto2Clicks=0;
    public int selectCount=0;
    public String headPhoto="";
    /**
     * ID image paths sent by submitVerification; onClick refuses to submit while either is empty.
     */
    public String frontIdPath="";
    public String backIdPath="";
    private Context context;
    private TextView titleView,statusView;
    private EditText nameEdit;
    private ListView listView;
    ArrayList<User_01196> users;
    DisplayImageOptions imageOptions;
    PopupWindow popupWindow;
    private String tempText="";
    ImageView choosePhotoButton,choosePhotoButton2;
    LinearLayout notThroughLayout;
    int state =0;
    Intent pendingIntent;
    String photoUrl;
    private Uri pickedImageUri;
    /**
     * Uri passed to the camera as EXTRA_OUTPUT; onActivityResult compares the returned Uri with it
     * to decide whether a copy is needed.
     */
    private Uri cameraUri;
    String resultMessage="";
    /**
     * Absolute file path the camera is asked to write to, set in openCamera and used by the
     * request code 5 branch of onActivityResult.
     */
    String imagePath="";
    String lastPath="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_realname_authentication_01196);
		backButton = (LinearLayout) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		choosePhotoButton = (ImageView) findViewById(R.id.choosephoto);
		choosePhotoButton.setOnClickListener(this);
		choosePhotoButton2 = (ImageView) findViewById(R.id.choosephoto_2);
		choosePhotoButton2.setOnClickListener(this);
		relationButton = (LinearLayout) findViewById(R.id.relation);
		relationButton.setOnClickListener(this);
		notThroughLayout=(LinearLayout) findViewById(R.id.no_tongguo);
        // The handler field is set by its initializer, which runs before onCreate, so it exists
        // here even though it is declared further down.
        UsersRequest request = new UsersRequest("user_info", new String[]{Util.userid},handler);
        new Thread(request.runnable).start();
		//申请相机和存储权限
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			for (String permission : permissions) {
				if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(this, permissions, 321);
					return;
				}
			}
		}
		// Posted on the main looper after 500 ms; reached only when every permission is already
		// granted or the release is older than Android 6.
		new Handler().postDelayed(new RealNameCheckRunnable(this), 500);

	}

	/**接收请求结果的消息*/
	private Handler handler=new IdentityHandler(this);
	
	/**初始化实名认证弹框*/
	public void showPopupspWindow_online(final View view) {
		LayoutInflater mLayoutInflater = (LayoutInflater) 
		        getSystemService(LAYOUT_INFLATER_SERVICE);
    	View popupView = mLayoutInflater.inflate(R.layout.renzhengpop01196, null);
    	LinearLayout reback=(LinearLayout) popupView.findViewById(R.id.re_back);
    	reback.setOnClickListener(new DismissAndFinishListener(this));
    	
    	//创建PopupWindow对象，指定宽度和高度
    	popupWindow =  new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT, true);
    	popupWindow.setFocusable(true);
        WindowManager.LayoutParams wl = getWindow().getAttributes();  
		// Lowers the whole activity window to 40 percent opacity while the popup is up.
		wl.alpha = 0.4f; 
		getWindow().setAttributes(wl);
    	popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));    
    	//设置窗体显示的位置。
    	WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);  
		int xPos = wm.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;  
		// Centred in the window of the given view, then shifted 252 pixels on the x axis.
		popupWindow.showAtLocation(view,Gravity.CENTER,252,0);
        popupWindow.setOnDismissListener(new DismissStartIntentListener(this));
	}

	/**
	 * Does nothing unless external storage is mounted. Otherwise it builds a JPEG path in the
	 * app's external Pictures folder, named by 14 timestamp digits from yyyyMMddHHmmss plus .jpg,
	 * and asks the camera app to write there.
	 */
	private void openCamera(){
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			String path = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
			SimpleDateFormat tempDate = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
			String filename = tempDate.format(new Date()) + ".jpg";
			File imageFile = new File(path, filename);
			Uri imageUri = null;
			if (Build.VERSION.SDK_INT >= 24) {
				ContentValues contentValues = new ContentValues(1);
				contentValues.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
				imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
			} else {
				imageUri = Uri.fromFile(imageFile);
			}
			// Stored before launching, because the result callback needs it to tell whether the
			// camera returned a different Uri.
			cameraUri = imageUri;
			//保存图片地址 用于onActivityResult 回调
			imagePath = imageFile.getAbsolutePath();
			LogDetect.send(LogDetect.DataType.specialType,"mImagePath: ",imagePath);
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// 将拍摄的照片保存到指定URI
			intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			// Request code 5 routes the result to the camera branch of onActivityResult.
			startActivityForResult(intent, 5);
		}
	}

	/**
	 * Opens a system picker for any image type; request code 3 sends the result to
	 * handlePickedImage.
	 */
	private void openGallery() {
		Intent intent = new Intent();
		/**
		 * 设置数据类型为图片类型
		 */
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		/**
		 * 设置请求码：3 用于标识需要验证返回的操作结果
		 */
		startActivityForResult(intent, 3);
	}

	/**提交审核*/
	public void submitVerification() {
		UsersRequest request= new UsersRequest("sub_msg",new String[]{Util.userid,frontIdPath,backIdPath},handler);
		new Thread(request.runnable).start();
	}
	
	/**提示审核弹框*/
	public void showAuditPopup(int isrealname,final View view) {
		LayoutInflater mLayoutInflater = (LayoutInflater) 
		        getSystemService(LAYOUT_INFLATER_SERVICE);
		    View popupView = mLayoutInflater.inflate(R.layout.wait_check_01198,null);
    	TextView text=(TextView) popupView.findViewById(R.id.tishi_context);
    	text.setText(isrealname==0 ? "您已经通过了实名认证!" : "您的认证正在审核中,请耐心等待!");
    	TextView tt=(TextView) popupView.findViewById(R.id.know);  
    	tt.setOnClickListener(new IdentityApproveCloseClick(this));
    	//创建PopupWindow对象，指定宽度和高度
    	popupWindow =  new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, 
    			ViewGroup.LayoutParams.WRAP_CONTENT, true);
    	popupWindow.setFocusable(true);
        WindowManager.LayoutParams wl = getWindow().getAttributes();  
		wl.alpha = 0.4f; 
		getWindow().setAttributes(wl);
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));    
    	//设置窗体显示的位置。
    	WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);  
		int xPos = wm.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;  
		popupWindow.showAtLocation(view, Gravity.CENTER, 0,0);
        popupWindow.setOnDismissListener(new IdentityApproveDismissListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back: {
				finish();
			}
			break;
			// Both photo buttons start the same camera flow, so onActivityResult sees request code
			// 5 from either one; only the counter tells the taps apart.
			case R.id.choosephoto: {
					choosePhotoClicks++;
				openCamera();
			}
			break;
			case R.id.choosephoto_2: {
					choosePhoto2Clicks++;
				openCamera();
			}
			break;
			//实名认证
			case R.id.relation: {
				// Shows a toast and stops while either ID path is still empty.
				if (frontIdPath.length()==0||backIdPath.length()==0) {
					Toast.makeText(getApplicationContext(), "请选取身份证照片", Toast.LENGTH_SHORT).show();
					return;
				}
				submitVerification();
				// Marks the shared state as under review as soon as the request thread starts,
				// without waiting for the reply.
				Util.isrealname="2";
                // Female users whose Util.iszhubo is not "2" see the goddess popup; everyone else
                // sees the online popup.
                if("女".equals(Util.gender)&&!"2".equals(Util.iszhubo))
				showPopupspWindow_go_goddes(v);
                else
                showPopupspWindow_online(v);
			}
			break;
			default:
				break;
		}		
	}

    /**
     * Post-submission popup with two actions: perfect_goddess goes to IdentityApproveShenheClick
     * and look to DismissClickListener5.
     */
    public void showPopupspWindow_go_goddes(final View view) {
		LayoutInflater mLayoutInflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		View popupView = mLayoutInflater.inflate(R.layout.next_go_goddess_01198,null);
		final TextView perfect_goddess=(TextView) popupView.findViewById(R.id.perfect_goddess);
		TextView look=(TextView) popupView.findViewById(R.id.look);
		perfect_goddess.setOnClickListener(new IdentityApproveShenheClick(this));
		look.setOnClickListener(new DismissClickListener5(this));
		//创建PopupWindow对象，指定宽度和高度
		popupWindow =  new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);
        WindowManager.LayoutParams wl = getWindow().getAttributes();  
		wl.alpha = 0.4f; 
		getWindow().setAttributes(wl);
        //设置背景透明
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
		//设置窗体显示的位置。   
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);  
		int xPos = wm.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;  
		popupWindow.showAtLocation(view, Gravity.CENTER, 0,0);
	    popupWindow.setOnDismissListener(new IdentityApproveDismissListener(this));
	}
    
    /**未通过*/
    public void showPopupspWindow_not_through(final View view) {
		LayoutInflater mLayoutInflater = (LayoutInflater) 
		        getSystemService(LAYOUT_INFLATER_SERVICE);
		    View popupView = mLayoutInflater.inflate(R.layout.a_not_through_pop_01196,null);
    	TextView retwo=(TextView) popupView.findViewById(R.id.re_select);
    	retwo.setOnClickListener(new DismissClickListener5(this));
    	//创建PopupWindow对象，指定宽度和高度
    	popupWindow =  new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, 
    			ViewGroup.LayoutParams.WRAP_CONTENT, true);
    	popupWindow.setFocusable(true);
        WindowManager.LayoutParams wl = getWindow().getAttributes();  
		wl.alpha = 0.4f; 
		getWindow().setAttributes(wl);
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));    
    	//设置窗体显示的位置。
    	WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);  
		int xPos = wm.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;  
		popupWindow.showAtLocation(view, Gravity.CENTER, 252,0);
        popupWindow.setOnDismissListener(new NotThroughDismissListener(this));
	}

    private static final int DEFAULT_REQUEST_CODE=1;

	/**
	 * Turns a picker result into a local path, compresses the image and uploads it. A null intent
	 * or a null data Uri only shows a toast. The path is read from the MediaStore DATA column of
	 * the picked Uri. If that column is null, a document id such as image:42 is split at the
	 * colon, and the part after it, 42, is looked up by _ID among external images. With no cursor
	 * at all, the Uri's encoded path is used as it stands.
	 */
	@SuppressLint("NewApi")
	protected void handlePickedImage(Intent data) {
		if (null == data) {
			Toast.makeText(this, "未选择图片", Toast.LENGTH_LONG).show();
			return ;
		}
		pickedImageUri = data.getData();
		Uri imageUri = pickedImageUri;
		if (null == imageUri) {
			Toast.makeText(this, "选择文件格式错误", Toast.LENGTH_LONG).show();
			return ;
		}
		String filePath = null;
		String[] proj = { MediaStore.Images.Media.DATA };
		// managedQuery ties the cursor's lifetime to this activity.
		Cursor cursor = managedQuery(imageUri, proj, null, null, null);
		LogDetect.send(LogDetect.DataType.specialType,"jcursor: ",cursor);
		// 从MediaStore中查询用户所选择图片的文件在磁盘上的真实路径
		if (null != cursor) {
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			filePath = cursor.getString(column_index);
			LogDetect.send(LogDetect.DataType.specialType,"path: ",filePath);
			if (filePath == null) {
				String wholeID = DocumentsContract.getDocumentId(pickedImageUri);

				// Split at colon, use second item in the array
				String id = wholeID.split(":")[1];

				String[] columns = { MediaStore.Images.Media.DATA };
				String sel = MediaStore.Images.Media._ID + "=?";

				Cursor cursor2 = this.getContentResolver().
						query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
								columns, sel, new String[] { id }, null);
				cursor2.moveToFirst();
				int columnIndex = cursor2.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

				filePath = cursor2.getString(columnIndex);
			}
		} else {
			filePath = data.getData().getEncodedPath();
		}
		// Compression may return a new path, and the upload uses that one.
		String newFilePath = compressImage(filePath);
		UploadFileTask task = new UploadFileTask(Identity_approve_01196.this,handler);
		// Arguments go in as file path, then user id; the result comes back on handler.
		task.execute(new String[]{newFilePath,Util.userid});
	}

	/**
	 * Files of up to 200 KB (204800 bytes) come back unchanged. Larger ones are decoded at a
	 * quarter of their width and height, about a sixteenth of the pixels, and saved again as JPEG
	 * at quality 80; a 4000x3000 photo, for example, becomes 1000x750. The new path is returned
	 * once its file could be opened, and if opening fails the original path comes back.
	 */
	private String compressImage(String filePath) {
		File file = new File(filePath);
		if (file.length() > 200 * 1024) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// This pass reads only the size and allocates no pixels; the sample size below is
			// fixed at 4 rather than worked out from these bounds.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(filePath, options);
			options.inJustDecodeBounds = false;
			options.inSampleSize = 4;

			Bitmap bitmap2 = BitmapFactory.decodeFile(filePath, options);

			try {
				FileOutputStream fos = null;
				// If a file with this name already exists in the storage root, the image is written
				// to the app cache, so the original file is kept. Otherwise it is written to the
				// root. The new path is returned once the file could be opened.
				if (new File(Environment.getExternalStorageDirectory() + "/" + file.getName()).exists()) {
					String cachePath = new File(getCacheDir(), file.getName()).getPath();
					fos = new FileOutputStream(cachePath);
					filePath = cachePath;
				} else {
					String rootPath = Environment.getExternalStorageDirectory() + "/" + file.getName();
					fos = new FileOutputStream(new File(rootPath));
					filePath = rootPath;
				}
				bitmap2.compress(Bitmap.CompressFormat.JPEG, 80, fos);
				try {
					fos.flush();
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} finally {
				// Frees the bitmap's pixel memory at once, whether or not the write succeeded.
				if (bitmap2 != null && !bitmap2.isRecycled()) {
					bitmap2.recycle();
					System.gc();
				}
			}
		}
		return filePath;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==3){
			handlePickedImage(data);
		}
		if(requestCode==5){
			if(resultCode!=RESULT_OK){
				return;
			}
			String filePath = null;
			// A returned Uri other than the one given to the camera is copied to the path saved in
			// openCamera, which is used either way.
			if(data!=null&&data.getData()!=null&&!data.getData().equals(cameraUri)){
				LogDetect.send(LogDetect.DataType.specialType,"mImagePath: ",imagePath);
				copyUriToFile(data.getData(), imagePath);
				filePath  = imagePath;
			} else {
				filePath=imagePath;
				LogDetect.send(LogDetect.DataType.specialType,"mImagePath: ",filePath);
			}
			
			// Same compress-then-upload path as handlePickedImage.
			String newFilePath = compressImage(filePath);
			//拍照返回
			UploadFileTask task = new UploadFileTask(Identity_approve_01196.this,handler);
			task.execute(new String[]{newFilePath,Util.userid});
		}
        if(requestCode==7){
        	handlePickedImage(data);
		}
	}
	/**
	 * Read by onCreate; field initializers run before it, so the array is ready by then.
	 */
	private String[] permissions = {Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

	/**
	 * Streams the Uri's content into path in 8 KB chunks, with both streams closed by
	 * try-with-resources. The output opens first, so the file is created or truncated even when
	 * the input is null. IO errors are only printed.
	 */
	private void copyUriToFile(Uri uri, String path) {
		try (InputStream in = getContentResolver().openInputStream(uri);
			 FileOutputStream out = new FileOutputStream(path)) {
			if (in == null) {
				return;
			}
			byte[] buffer = new byte[8192];
			int n;
			// read returns -1 at the end of the stream, which ends the loop.
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the user id and headPhoto on a background thread; the reply comes through handler.
	 */
	public void updateHeadPhoto(){
		UsersRequest request= new UsersRequest("mod_headphoto",new String[]{Util.userid,headPhoto},handler);
		new Thread(request.runnable).start();
	}
}
