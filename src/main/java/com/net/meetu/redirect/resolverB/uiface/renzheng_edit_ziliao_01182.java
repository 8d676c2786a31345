/*
 * Lets the user edit profile details (photo, nickname, age, city, signature and the two text
 * fields nameText and accountText) and returns the edited values to the calling activity. onCreate
 * fills the views from intent extras, builds province, city and district lists from an asset JSON
 * file, and asks for camera and storage permissions. Taps go through onClick, which opens a popup,
 * an age picker, the three-column city picker or the image picker; the popups use listener classes
 * built with this activity and, for the pickers, the popup type. A picked image is uploaded with
 * ImageServletUploadTask, which reports to handler. The submit tap returns every field with
 * setResult only when none is empty.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.Gravity;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.utils.BoxingFileUtils;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.google.gson.Gson;
import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.interface4.RoundImageView;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.interface3.ImageServletUploadTask;
import com.net.meetu.redirect.resolverA.interface4.PickView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.data.model.ProfileBean;
import app.recharge.bills.BillResponse;
import com.bigkoo.pickerview.OptionsPickerView;

public class renzheng_edit_ziliao_01182 extends Activity implements View.OnClickListener {

    /**
     * Request code that openCamera passes to Boxing; onActivityResult uploads the chosen image
     * only for this code.
     */
    private static final int REQUEST_CAMERA = 1024;
    /**
     * onActivityResult only reads and logs the path for this code; no method in this class starts
     * a request with it.
     */
    private static final int REQUEST_ALBUM = 2048;
    /**
     * Reassigned each time showEditPopup inflates its layout, so it always points at the input of
     * the newest edit popup.
     */
    EditText nicknameEdit;
    /**
     * Holds the most recent popup; each show method replaces it with a new PopupWindow.
     */
    PopupWindow popupWindow;
    PickView cityPicker;
    private EditText signatureEdit;
    RoundImageView photoView;
    TextView nicknameText;
    TextView ageText;
    TextView cityText;
    TextView accountText;
    TextView nameText;
    /**
     * Passed to ImageLoader as it stands in onCreate.
     */
    DisplayImageOptions displayOptions = null;
    /**
     * Parallel to cityNames and districtNames: index i in each list refers to the same province;
     * loadProvinces fills all three and showCityDialog hands them to setPicker together.
     */
    ArrayList<BillResponse> provinces = new ArrayList<BillResponse>();
    /**
     * One inner list of city names per province, in the order of provinces.
     */
    ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    /**
     * Per province, per city, the list of district names; a city without districts gets a single
     * empty string so every city has at least one entry.
     */
    ArrayList<ArrayList<ArrayList<String>>> districtNames = new ArrayList<>();

    private LinearLayout returnLayout;
    private LinearLayout nicknameLayout;
    private LinearLayout submitLayout;
    private LinearLayout nameLayout; //支付宝名字
    private LinearLayout accountLayout; //支付宝账号
    private LinearLayout cityLayout; //所在地
    private Intent intent;
    private TextView cancelButton;
    private TextView confirmButton;
    private ImageView clearButton;
    private LinearLayout ageLayout; //年龄
    /**
     * Popup type codes passed to the pickers and edit popup and forwarded to their listeners.
     */
    private final static int TYPE_AGE = 1;
    private final static int TYPE_NAME = 2;
    private final static int TYPE_CITY = 3;
    private String[] tempPaths = new String[1];

    Thread loaderThread;
    private Uri selectedUri;

    private ArrayList<ProfileBean> profiles;
    private PickView provincePicker;
    private OptionsPickerView cityPickerDialog;
    private String photoExtra = "";
    private String nicknameExtra = "";
    private String ageExtra = "";
    private String cityExtra = "";
    private String signatureExtra = "";
    private String nicknameCurrent = "";

    private String pendingPath;
    private String pendingSignature = "";

    private boolean firstLoad = true;
    /**
     * Starts as the photo extra and is sent as the photo value on submit.
     */
    String photoUrl = "";
    String lastPhotoUrl = "";
    String tempName = "";
    String tempAccount = "";
    String tempAge = "";

    /**
     * Shares the value 1 with TYPE_AGE; the two are used by different methods, so showEditPopup's
     * switch never sees TYPE_AGE.
     */
    private static final int TYPE_ACCOUNT = 1;
    /**
     * Receives the upload task's results and the messages sent by parseProvinces and
     * loadProvinces; it is built with this activity.
     */
    private Handler handler = new ImageHandler(this);

    /**
     * Binds every clickable row and its text view to onClick, shows the values passed in, then
     * loads the region lists and requests permissions.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renzheng_edit_ziliao_01182);

        submitLayout = findViewById(R.id.tijiao);
        returnLayout = findViewById(R.id.return_linear);
        submitLayout.setOnClickListener(this);
        returnLayout.setOnClickListener(this);

        nicknameLayout = findViewById(R.id.lin_nickname);
        nicknameLayout.setOnClickListener(this);
        nameLayout = findViewById(R.id.lin_zfbm);
        nameLayout.setOnClickListener(this);
        nameText = findViewById(R.id.xingming);

        accountLayout = findViewById(R.id.lin_zfbzh);
        accountLayout.setOnClickListener(this);
        accountText = findViewById(R.id.zfbzh);
        cityLayout = findViewById(R.id.lin_city);
        cityLayout.setOnClickListener(this);
        ageLayout = findViewById(R.id.lin_age);
        ageLayout.setOnClickListener(this);

        nicknameText = findViewById(R.id.nickname);
        nicknameText.setOnClickListener(this);
        ageText = findViewById(R.id.age);
        ageText.setOnClickListener(this);
        cityText = findViewById(R.id.city);
        cityText.setOnClickListener(this);
        signatureEdit = findViewById(R.id.edit);

        photoView = findViewById(R.id.user_photo);
        photoView.setOnClickListener(this);


        //读取传入的资料
        intent = getIntent();
        // The caller must supply the photo extra, because contains is called on it directly below;
        // the other extras may be absent and only end up as empty text.
        photoExtra = intent.getStringExtra("photo");
        nicknameExtra = intent.getStringExtra("nickname");
        ageExtra = intent.getStringExtra("age");
        cityExtra = intent.getStringExtra("city");
        signatureExtra = intent.getStringExtra("signature");
        nicknameCurrent = nicknameExtra;
        LogDetect.send(LogDetect.DataType.specialType, "-- -- res_signature----", signatureExtra);
        if (photoExtra.contains("http")) {
            ImageLoader.getInstance().displayImage(photoExtra, photoView, displayOptions);
        } else {
            ImageLoader.getInstance().displayImage("http://" + Util.serverIP + ":8090/img/imgheadpic/" + photoExtra, photoView, displayOptions);
        }
        // Until an upload changes it, submit sends back the photo value exactly as it was
        // received.
        photoUrl = photoExtra;

        nicknameText.setText(nicknameExtra);
        ageText.setText(ageExtra);
        cityText.setText(cityExtra);
        signatureEdit.setText(signatureExtra);
        //获取城市/地区数据源
        loadProvinces();
        /**
         * 6.0权限动态处理
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If any one of the three permissions is missing, all three are requested in a single
            // call, and break stops the loop from requesting them again.
            for (String s : permissions) {
                if (ContextCompat.checkSelfPermission(this, s) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, permissions, 321);
                    break;
                }
            }
        }

    }

    /**
     * Instance field initializers run when the object is constructed, so this array is already set
     * when onCreate loops over it.
     */
    private String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};


    /**
     * Shows a prompt whose sure button dismisses it, and dims the activity window to 40% alpha
     * while it is open; EditPopupDismissListener runs when the popup closes.
     */
    public void showPopupspWindow_gender(View paramView) {

        WindowManager.LayoutParams localLayoutParams;
        LayoutInflater localLayoutInflater =
                (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View localView = localLayoutInflater.inflate(R.layout.gender_select_prompt_01198, null);
        TextView sureButton = localView.findViewById(R.id.sure);
        sureButton.setOnClickListener(new PopupDismissClickListener(this));
        // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT; the last argument makes the
        // popup focusable.
        popupWindow = new PopupWindow(localView, -1, -2, true);
        popupWindow.setFocusable(true);
        localLayoutParams = getWindow().getAttributes();
        localLayoutParams.alpha = 0.4f;
        getWindow().setAttributes(localLayoutParams);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The popup is placed relative to the window centre, not to paramView.
        popupWindow.showAtLocation(paramView, Gravity.CENTER, 252, 0);
        popupWindow.setOnDismissListener(new EditPopupDismissListener(this));
    }

    /**
     * Fills the picker with "18" to "80" (63 entries) only when type is TYPE_AGE; any other type
     * gets an empty list. Index 0 is selected, so "18" is shown first.
     */
    public void showAgePicker(final int type, View v) {

        LayoutInflater localLayoutInflater =
                (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View localView = localLayoutInflater.inflate(R.layout.age_select_01198, null);
        //显示年龄
        final PickView agePicker = localView.findViewById(R.id.age_pv);
        List<String> data = new ArrayList<>();
        if (type == TYPE_AGE) {
            for (int i = 18; i <= 80; i++) {
                data.add(i + "");
            }
        }
        agePicker.setData(data);
        agePicker.setSelected(0);

        // PickResultCallback and ConfirmClickListener both receive the type, so the chosen value
        // can be routed by popup kind.
        agePicker.setOnSelectListener(new PickResultCallback(this, type));

        //取消按钮
        ((RelativeLayout) localView.findViewById(R.id.tv_cancel)).setOnClickListener(new DismissClickListener2(this));
        //确定按钮
        ((RelativeLayout) localView.findViewById(R.id.tv_sure)).setOnClickListener(new ConfirmClickListener(this, type));
        popupWindow = new PopupWindow(localView, -1, -2, true);
        popupWindow.setFocusable(true);
        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        localLayoutParams.alpha = 0.4f;
        getWindow().setAttributes(localLayoutParams);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        popupWindow.showAtLocation(v, Gravity.CENTER, 252, 0);
        popupWindow.setOnDismissListener(new ResetWindowDismissListener(this));
    }

    /**
     * Two-column province/city popup; both selections are reset to the placeholder before each
     * show, so a cancelled earlier choice does not carry over.
     */
    private void showDistrictPopup(View v) {
        selectedProvince = "不限";
        selectedCity = "不限";
        LayoutInflater localLayoutInflater1 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        View view = localLayoutInflater1.inflate(R.layout.address_dialog_layout_01198, null);
        provincePicker = view.findViewById(R.id.minute_pv);
        cityPicker = view.findViewById(R.id.minute_pv1);
        List<String> data = new ArrayList<>();
        data.add(2, "不限");
        provincePicker.setData(data);
        provincePicker.setSelected(2);

        // The province and city columns each get their own listener; the confirm button uses
        // ConfirmSelectionClickListener.
        provincePicker.setOnSelectListener(new EditDataPickListener(this));
        List<String> data1 = new ArrayList<>();
        data1.add("不限");
        cityPicker.setData(data1);
        cityPicker.setSelected(0);
        cityPicker.setOnSelectListener(new PickViewTextListener(this));
        //取消按钮
        ((RelativeLayout) view.findViewById(R.id.tv_cancel)).setOnClickListener(new DismissClickListener2(this));
        //确定按钮
        ((RelativeLayout) view.findViewById(R.id.tv_sure)).setOnClickListener(new ConfirmSelectionClickListener(this));

        popupWindow = new PopupWindow(view, -1, -2, true);
        popupWindow.setFocusable(true);
        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        localLayoutParams.alpha = 0.4f;
        getWindow().setAttributes(localLayoutParams);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        //在当前活动 中显示
        popupWindow.showAtLocation(v, Gravity.CENTER, 252, 0);
        popupWindow.setOnDismissListener(new EditPopupDismissListener(this));
    }

    /**
     * Builds a single-line edit popup whose title and hint depend on type; onClick passes 0 for
     * the nickname, which matches neither case, so that popup keeps the title and hint from its
     * layout.
     */
    private void showEditPopup(View v, final int type) {
        LayoutInflater localLayoutInflater =
                (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        LogDetect.send(LogDetect.DataType.specialType, "showPopupspWindow1——01215：", "弹出框昵称布局开始");
        View localView = localLayoutInflater.inflate(R.layout.personal_infromation_nickname_01182, null);
        nicknameEdit = localView.findViewById(R.id.user_nickname);
        TextView title = localView.findViewById(R.id.titlezf);

        switch (type) {
            case TYPE_NAME:
                title.setText("请输入支付宝姓名");
                nicknameEdit.setHint("支付宝姓名");
                break;
            case TYPE_ACCOUNT:
                title.setText("请输入支付宝账号");
                nicknameEdit.setHint("支付宝账号");
                break;

        }
        clearButton = localView.findViewById(R.id.qingchu);
        // The clear, cancel and confirm buttons are bound on each call because the layout is
        // inflated again every time.
        clearButton.setOnClickListener(new ClearTextListener(this));
        cancelButton = localView.findViewById(R.id.t1);
        confirmButton = localView.findViewById(R.id.t2);
        cancelButton.setOnClickListener(new PopupDismissClickListener(this));
        // The confirm listener receives the same type, so one layout serves the nickname, name and
        // account edits.
        confirmButton.setOnClickListener(new EditConfirmListener(this, type));
        popupWindow = new PopupWindow(localView, -1, -2, true);
        popupWindow.setFocusable(true);
        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        localLayoutParams.alpha = 0.4f;
        getWindow().setAttributes(localLayoutParams);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        int i1 = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth() / 2;
        int popupWidth = popupWindow.getWidth() / 2;
        popupWindow.showAtLocation(v, Gravity.CENTER, 252, 0);
        popupWindow.setOnDismissListener(new ResetWindowDismissListener(this));
    }

    /**
     * Dispatches on view id; each row layout and its inner text view share a case so a tap on
     * either opens the same editor.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.return_linear:
                finish();
                break;

            case R.id.lin_zfbm:
                LogDetect.send(LogDetect.DataType.specialType, "namese----01182-----", nicknameCurrent);
                showEditPopup(view,TYPE_NAME);
                break;

            case R.id.lin_zfbzh:
                LogDetect.send(LogDetect.DataType.specialType, "namese----01182-----", nicknameCurrent);
                showEditPopup(view,TYPE_ACCOUNT);
                break;


            case R.id.lin_nickname:
            case R.id.nickname:
                LogDetect.send(LogDetect.DataType.specialType, "namese----01182-----", nicknameCurrent);
                showEditPopup(view,0);
                break;

            case R.id.lin_age:
            case R.id.age:
                showAgePicker(TYPE_AGE, view);
                break;

            case R.id.lin_city:
            case R.id.city:
                showCityDialog();
                break;

            case R.id.user_photo:
                openCamera();
                break;

            case R.id.tijiao:

                // Submit path: reads the current text of every field, with the photo taken from
                // photoUrl rather than from the view.
                String sendphoto = photoUrl;
                String sendNicname = nicknameText.getText().toString();
                String sendage = ageText.getText().toString();
                String sendcity = cityText.getText().toString();
                String sendsignature = signatureEdit.getText().toString();
                String sendzfbm = nameText.getText().toString();
                String sendzfbzh = accountText.getText().toString();
                // Only "\n" characters are removed, so "hi\n" becomes "hi", while a signature of
                // just "\n" becomes "" and blocks the submit below.
                sendsignature = removeNewlines(sendsignature);

                // All six text values must be non-empty; onCreate never fills nameText or
                // accountText, so submit fails until those two have been given text.
                if (!sendsignature.equals("") && !sendzfbzh.equals("") && !sendzfbm.equals("") &&
                        !sendcity.equals("") && !sendage.equals("") && !sendNicname.equals("")) {
                    // The intent is not started; it only carries the extras back to the caller
                    // through setResult with result code 100.
                    Intent resintent = new Intent(this, renzheng_shenhe_01182.class);
                    resintent.putExtra("photo", sendphoto);
                    resintent.putExtra("nickname", sendNicname);
                    resintent.putExtra("age", sendage);
                    resintent.putExtra("city", sendcity);
                    resintent.putExtra("signature", sendsignature);
                    resintent.putExtra("zfbm", sendzfbm);
                    resintent.putExtra("zfbzh", sendzfbzh);
                    LogDetect.send(LogDetect.DataType.specialType, "res_signature", signatureExtra);
                    setResult(100, resintent);
                    finish();
                } else {
                    Toast.makeText(this, "任何一项不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    /**
     * Starts the Boxing single-image picker with a camera tile and cropping; the crop output goes
     * to a new PNG name in Boxing's cache directory.
     */
    public void openCamera() {
        // 单张图片选择，带裁剪
        String dir = BoxingFileUtils.getCacheDir(this);
        // An empty cache directory means there is nowhere to write the crop, so the picker is not
        // started.
        if (TextUtils.isEmpty(dir)) {
            Toast.makeText(getApplicationContext(), R.string.boxing_storage_deny, Toast.LENGTH_SHORT).show();
            return;
        }
        // The file URI is built from the cache directory plus the current time in milliseconds,
        // e.g. <dir>/12345.png, so each call gets a new name.
        final Uri uri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_FILE)
                .appendPath(dir)
                .appendPath(String.format(Locale.US, "%s.png", System.currentTimeMillis()))
                .build();
        BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).needCamera(R.drawable.ic_boxing_camera_white).withCropOption(new BoxingCropOption(uri)).withMediaPlaceHolderRes(R.drawable.moren);
        Boxing.of(config).withIntent(this, BoxingActivity.class).start(this, REQUEST_CAMERA);

    }


    /**
     * Turns an image URI from the intent into a file path, shrinks the file if it is large, and
     * uploads it for Util.userid.
     */
    @SuppressLint("NewApi")
    protected void handlePickedImage(Intent intent) {

        if (intent == null) {
            Toast.makeText(this, "未选择图片", Toast.LENGTH_LONG).show();
            return;
        }
        selectedUri = intent.getData();
        if (selectedUri == null) {
            Toast.makeText(this, "选择文件格式错误", Toast.LENGTH_LONG).show();
            return;
        }
        String path = "";
        String[] filePathColumn = {MediaStore.Images.Media.DATA};

        // Asks the URI's provider for the DATA column, which holds the file path when the provider
        // keeps one.
        Cursor cursor = managedQuery(selectedUri, filePathColumn, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(column_index);
            // When the provider gives no path, the media ID is taken from the document ID after
            // the colon, e.g. "image:42" gives "42", and the path is looked up in external images
            // by that ID.
            if (path == null) {
                String selection = MediaStore.Images.Media._ID + "=?";
                String[] selectionArgs = {DocumentsContract.getDocumentId(selectedUri).split(":")[1]};
                cursor = getContentResolver()
                        .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, filePathColumn,
                                selection, selectionArgs, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                path = cursor.getString(columnIndex);
            }
        } else {
            // With no cursor at all, the URI's own encoded path is used as the file path.
            path = intent.getData().getEncodedPath(); //得到路径
        }
        // compressImage returns either the original path or the path of its shrunken copy, and the
        // upload uses whichever it returns.
        String compressedPath = compressImage(path);
        LogDetect.send(LogDetect.DataType.specialType, "成功---------", "11111111111");

        new ImageServletUploadTask(this, handler)
                .execute(compressedPath, Util.userid);
    }

    /**
     * Only RESULT_OK is handled, and only the first picked item is used, matching the single-image
     * mode set in openCamera.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            final ArrayList<BaseMedia> medias = Boxing.getResult(data);
            BaseMedia baseMedia = medias.get(0);
            String path = "";
            if (requestCode == REQUEST_CAMERA) {
                if (baseMedia instanceof ImageMedia) {
                    // Image items provide their path through getThumbnailPath(). Other media types provide it
                    // through getPath().
                    path = ((ImageMedia) baseMedia).getThumbnailPath();
                } else {
                    path = baseMedia.getPath();
                }
                Log.e("ggggg", path);
                LogDetect.send(LogDetect.DataType.specialType, "--path--a:--", path);
                // The upload reports back through handler, which this activity created.
                new ImageServletUploadTask(this, handler).execute(path, Util.userid);

            } else if (requestCode == REQUEST_ALBUM) {
                if (baseMedia instanceof ImageMedia) {
                    path = ((ImageMedia) baseMedia).getThumbnailPath();
                } else {
                    path = baseMedia.getPath();
                }
                Log.e("ggggg", path);
                LogDetect.send(LogDetect.DataType.specialType, "--path--a:--", path);
            }

        }
    }

    /**
     * Shrinks files above 200 * 1024 = 204800 bytes by decoding at reduced size and saving a JPEG
     * at quality 80; smaller files come back with their own path unchanged.
     */
    private String compressImage(String filePath) {
        LogDetect.send(LogDetect.DataType.specialType, "成功---------", "22222222222");
        Bitmap bm = null;
        File file = new File(filePath);
        if (file.length() > 200 * 1024) {
            // 得到源图片大小
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The bounds-only pass reads the image size without allocating pixels; the flag must
            // be reset before the real decode or no bitmap would be returned.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            options.inJustDecodeBounds = false;
            // A sample size of 4 divides each side by 4, so a 4000x3000 image decodes as 1000x750,
            // one sixteenth of the pixels.
            int be = 4;//1/4
            options.inSampleSize = be;

            bm = BitmapFactory.decodeFile(filePath, options);
            try {
                FileOutputStream out = null;
                // If a file with the same name already exists in the external storage root, the
                // copy goes to the app cache, so the source file is kept. Otherwise the copy goes
                // to that root. Its path becomes the return value once it could be opened.
                if (new File(Environment.getExternalStorageDirectory() + "/" + file.getName()).exists()) {//外部存储中已有同名文件
                    String cachePath = new File(getCacheDir(), file.getName()).getPath();
                    out = new FileOutputStream(cachePath);
                    filePath = cachePath;
                } else {
                    String rootPath = Environment.getExternalStorageDirectory() + "/" + file.getName();
                    out = new FileOutputStream(new File(rootPath));
                    filePath = rootPath;
                }
                bm.compress(Bitmap.CompressFormat.JPEG, 80, out);
                out.flush();
                out.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The bitmap is recycled in finally so its pixel memory is freed whether or not
                // the write succeeded.
                if (bm != null && !bm.isRecycled()) {
                    bm.recycle();
                    bm = null;
                    System.gc();
                }
            }

        }
        return filePath;
    }

    /**
     * Removes every "\n" but leaves other characters, including "\r"; "a\nb" becomes "ab", and
     * null yields "".
     */
    public static String removeNewlines(String input) {
        if (input != null) {
            Pattern lineBreak = Pattern.compile("\n");
            Matcher m = lineBreak.matcher(input);
            return m.replaceAll("");
        } else return "";
    }

    /**
     * Current choice in the province/city popup; showDistrictPopup resets the first two to the
     * placeholder before each show.
     */
    String selectedProvince = "不限";
    String selectedCity = "不限";
    String selectedDistrict = "";

    /**
     * A new picker is built on each call with OptionsSelectListener; it takes the three parallel
     * lists from loadProvinces so its columns stay aligned by index.
     */
    private void showCityDialog() {
        cityPickerDialog = new OptionsPickerView.Builder(renzheng_edit_ziliao_01182.this, new OptionsSelectListener(this))
                .setTitleText("城市选择")
                .setTitleColor(Color.BLACK)
                .setCenterTextColor(Color.BLACK)
                .setContentTextSize(20)
                .build();
        LogDetect.send(LogDetect.DataType.basicType, "options1Items: ", provinces);
        LogDetect.send(LogDetect.DataType.basicType, "options2Items: ", cityNames);
        LogDetect.send(LogDetect.DataType.basicType, "options3Items: ", districtNames);
        cityPickerDialog.setPicker(provinces, cityNames, districtNames);
        cityPickerDialog.show();

    }


    //获取本地json
    public String readAssetJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    getResources().getAssets().open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            LogDetect.send(LogDetect.DataType.basicType, "getJson-exception: ", e);
        }
        return stringBuilder.toString();
    }


    /**
     * Each array element is serialized back to a string and mapped by Gson into a BillResponse. On
     * any exception the items parsed so far are returned and message 3 goes to handler; an empty
     * input string fails at once, giving an empty list.
     */
    public ArrayList<BillResponse> parseProvinces(String json) {
        ArrayList<BillResponse> provinces = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                BillResponse bean = gson.fromJson(jsonObject.toString(), BillResponse.class);
                provinces.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(3);
        }
        return provinces;
    }

    //完成加载-----
    final void loadProvinces() {
        String JsonData = readAssetJson(this, "province.json");
        ArrayList<BillResponse> provinceBeans = parseProvinces(JsonData);
        // provinces is replaced, but cityNames and districtNames are appended to, so they match
        // provinces only if this runs once; onCreate is its only caller here.
        provinces = provinceBeans;
        for (int i = 0; i < provinceBeans.size(); i++) {
            ArrayList<String> city = new ArrayList<>();
            ArrayList<ArrayList<String>> district = new ArrayList<>();
            for (int c = 0; c < provinceBeans.get(i).getItems().size(); c++) {
                city.add(provinceBeans.get(i).getItems().get(c).getName());
                ArrayList<String> areaArray = new ArrayList<>();
                // A null or empty tag list becomes a single "", so the third picker column always
                // has an entry for every city.
                if (provinceBeans.get(i).getItems().get(c).getTags() == null || provinceBeans.get(i).getItems().get(c).getTags().size() == 0) {
                    areaArray.add("");
                } else {
                    areaArray.addAll(provinceBeans.get(i).getItems().get(c).getTags());
                }
                district.add(areaArray);
            }
            cityNames.add(city);
            districtNames.add(district);
        }
        handler.sendEmptyMessage(2);
    }

}
