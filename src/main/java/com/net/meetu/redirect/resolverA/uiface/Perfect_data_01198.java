/*
 * Collects profile details (photo, nickname, age, residence, gender) and then asks the server
 * whether the nickname is taken. onCreate binds each control to onClick, reads the phone, id and
 * nickname extras, builds linked province/city/district lists from a bundled JSON asset, and
 * starts background requests whose results come back through the shared handler. A photo chosen
 * through the Boxing picker returns in onActivityResult, and a gallery pick goes through
 * handlePickedImage; both upload the image with ImageServletUploadTask. The age, address and
 * gender popups all reuse the popupWindow field and dim the activity window to 0.4 alpha while
 * shown.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.net.meetu.redirect.resolverA.getset.UserInfo;
import com.net.meetu.redirect.resolverA.interface3.AccountRequest;
import com.net.meetu.redirect.resolverA.interface3.ImageServletUploadTask;
import com.net.meetu.redirect.resolverA.interface3.ItemResponse;
import com.net.meetu.redirect.resolverA.interface4.PickView;
import com.net.meetu.redirect.resolverA.interface4.RemoteDataParser;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.OptionsPickerView;
import app.adapter.AppointRequest;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class Perfect_data_01198 extends Activity implements View.OnClickListener{
    private static final int REQUEST_CODE_CAMERA = 1;
    private static final int REQUEST_CODE_PERMISSION = 2;
    private static final int REQUEST_CODE_CROP = 3;
    private static final int REQUEST_CODE_PICK = 1;
    /**
     * Request code passed to Boxing by openBoxingCamera; onActivityResult uploads the result only
     * for this code, while REQUEST_CODE_BOXING_OTHER results are only logged.
     */
    private static final int REQUEST_CODE_BOXING_SINGLE = 1024;
    private static final int REQUEST_CODE_BOXING_OTHER = 2048;
    private LinearLayout returnLayout;
    ImageView photoImage;//图片
    EditText nicknameEdit;//昵称
    private ImageView clearNameImage;//清空昵称

    private RelativeLayout diceLayout;//骰子

    private RelativeLayout ageLayout;//年龄
    TextView ageText;//显示年龄

    private RelativeLayout cityLayout;//城市
    TextView addressText;//显示城市
    private ImageView boyBorder;//男
    private ImageView girlBorder;//女
    private LinearLayout loginLayout;//登录按钮
    private TextView protocolText;
    private Uri imageUri;
    private String pendingValue;
    Intent intent;
    String headpicUrl="";
    String textW="";
    private String[] permissions = new String[] { Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    private DisplayImageOptions displayOptions=null;
    SharedPreferences preferences;
    String textB="";
    String selectedRegion="";
    /**
     * Starts as male, matching no tap yet; the boy/girl cases in onClick overwrite it and swap the
     * two border images.
     */
    String gender="男";
    String userPhone="";
    ArrayList<UserInfo> allDiceItems=new ArrayList<UserInfo>();
    /**
     * Candidate nicknames that the dice button cycles through; onClick falls back to a fixed
     * nickname when this list is null or empty.
     */
    ArrayList<UserInfo> diceItems=new ArrayList<UserInfo>();//显示的骰子

    /**
     * True until the girl option is first tapped, so the gender prompt popup appears at most once
     * per activity instance.
     */
    private boolean genderPromptShown=true;

    /**
     * provinces, cityNames and districtNames are parallel: cityNames.get(i) holds the cities of
     * provinces.get(i), and districtNames.get(i).get(j) holds the districts of that city's j-th
     * entry, as the three-level picker expects.
     */
    ArrayList<ItemResponse> provinces=new ArrayList<ItemResponse>();//省列表
    ArrayList<ArrayList<String>> cityNames=new ArrayList<ArrayList<String>>();//与省份对应城市列表
    ArrayList<ArrayList<ArrayList<String>>> districtNames=new ArrayList<ArrayList<ArrayList<String>>>();//对应城市的行政区列表
    String userId="";
    String nickname="";
    Thread thread;
    /**
     * Next dice position; it starts at 1, so for a list of 3 the taps show items 1, 2, then the
     * index reaches 3 equals size, wraps to 0, and item 0 is shown next.
     */
    private int diceIndex=1;

    private LinearLayout layoutH;
    private LinearLayout layoutI;

    //提示框-选择居住地
    private PickView pickerProvince;//省
    PickView pickerCity;//市
    /**
     * Values held by the address popup, reset to the "不限" (unrestricted) option each time the
     * popup opens.
     */
    String province="不限";
    String city="不限";
    /**
     * Shared by the address, age and gender popups; each show call replaces it, so only the most
     * recently created popup is referenced here.
     */
    PopupWindow popupWindow;
    String textX="";
    public String recommendCode="";
    /**
     * Receives the results of the AccountRequest threads, the upload task and the asset parsing
     * (messages 2 and 3) on the main thread.
     */
    Handler handler =new ResultHandler(this);

    //显示弹窗——选择居住地
    private void showAddressPopup(View view) {
        // Clears the previous choice so a cancelled earlier selection does not carry over into
        // this popup.
        province="不限";
        city="不限";
        LayoutInflater layoutInflater=(LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupRootView = layoutInflater.inflate(R.layout.address_dialog_layout_01198, null);
        pickerProvince = (PickView) popupRootView.findViewById(R.id.minute_pv);
        pickerCity = (PickView) popupRootView.findViewById(R.id.minute_pv1);
        List<String> data = new ArrayList<>();
        data = RemoteDataParser.getProvinceList();
        // Inserts the unrestricted option at position 2 and preselects it; List.add(2, ...) throws
        // IndexOutOfBoundsException if the returned province list has fewer than two entries.
        data.add(2,"不限");
        pickerProvince.setData(data);
        pickerProvince.setSelected(2);
        pickerProvince.setOnSelectListener(new FilterPickListener(this));
        List<String> data1 = new ArrayList<>();
        data1.add("不限");
        // The city wheel starts with only the unrestricted option; the province listener receives
        // this activity so it can change what is shown here.
        pickerCity.setData(data1);
        pickerCity.setSelected(0);
        pickerCity.setOnSelectListener(new SelectedValueListener(this));
        //取消按钮
        RelativeLayout cancelLayout = (RelativeLayout) popupRootView.findViewById(R.id.tv_cancel);
        cancelLayout.setOnClickListener(new PerfectCloseClickListener(this));
        //确定按钮
        RelativeLayout affirmLayout = (RelativeLayout) popupRootView.findViewById(R.id.tv_sure);
        affirmLayout.setOnClickListener(new SureClickListener(this));
        //创建PopupWindow对象，其中：
        //第一个参数是用于PopupWindow中的View，第二个参数是PopupWindow的宽度，
        //第三个参数是PopupWindow的高度，第四个参数指定PopupWindow能否获得焦点
        popupWindow=new PopupWindow(popupRootView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        //使其聚集
        popupWindow.setFocusable(true);
        //设置屏幕透明度
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Dims the whole activity to 40% opacity while the popup is open; the dismiss listener is
        // handed this activity to undo it.
        attributes.alpha = 0.4f;
        getWindow().setAttributes(attributes);
        //设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null,""));
        WindowManager wm=(WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
        popupWindow.showAtLocation(view, Gravity.CENTER,252,0);
        popupWindow.setOnDismissListener(new PerfectWindowDismissListener(this));
    }
    /**
     * Returns the path unchanged for files of 200 KB or less; larger files are re-encoded as JPEG
     * and the new file's path is returned instead.
     */
    private String compressImage(String filePath) {
        LogDetect.log(LogDetect.DataType.specialType,"成功---------", "22222222222");
        File afile = new File(filePath);
        // 200 * 1024 = 204800 bytes is the threshold.
        if (afile.length() > 200 * 1024) {
            BitmapFactory.Options optionsA = new BitmapFactory.Options();
            optionsA.inJustDecodeBounds = true;// 先设置true，然后decode之后就会发现options.outHeight和options.outWidth就有值了
            BitmapFactory.decodeFile(filePath, optionsA);
            optionsA.inJustDecodeBounds = false;// 设置false，然后才能真正获取到bitmap
            // A sample size of 4 decodes every fourth pixel in each direction, so a 4000x3000
            // photo becomes 1000x750, one sixteenth of the pixels.
            optionsA.inSampleSize = 4;
            Bitmap bitmap = BitmapFactory.decodeFile(filePath, optionsA);
            try {
                FileOutputStream fos = null;
                File file = new File(Environment.getExternalStorageDirectory() + "/" + afile.getName());
                // The output goes to the external storage root under the source file's name; if a
                // file with that name already exists there, a uniquely named temp file in the app
                // cache is used so nothing is overwritten.
                if (file.exists()) {
                    file = File.createTempFile("compress", ".jpg", getCacheDir());
                    filePath = file.getPath();
                    fos = new FileOutputStream(file);
                }
                else {
                    filePath = Environment.getExternalStorageDirectory() + "/" + afile.getName();
                    fos = new FileOutputStream(new File(filePath));
                }
                // Quality 80 on a 0–100 scale. On an I/O error the catch only prints, and filePath
                // may already point at the new, possibly incomplete file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Frees the decoded pixels in all cases, since the bitmap is only needed for the
                // single compress call.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                    System.gc();
                }
            }
        }
        return filePath;
    }
    /**
     * Runs on the calling thread, which in onCreate is the main thread, and appends to cityNames
     * and districtNames without clearing them, so it is meant to run once per activity.
     */
    final void loadProvinceData() {
        String JsonData= readAssetFile(this,"province.json");
        provinces=parseProvinces(JsonData);
        LogDetect.log(LogDetect.DataType.specialType,"省份:",provinces.toString());
        for(int i=0;i<provinces.size();i++){
            ArrayList<String> cityN=new ArrayList<String>();
            ArrayList<ArrayList<String>> districtN=new ArrayList<ArrayList<String>>();
            for(int j=0;j<provinces.get(i).getItems().size();j++){
                cityN.add(provinces.get(i).getItems().get(j).getName());
                ArrayList<String> district=new ArrayList<>();
                // A city without tags still gets a one-element list holding an empty string, so
                // every city has a district column and the picker's three levels keep the same
                // shape.
                if(provinces.get(i).getItems().get(j).getTags()!=null&&provinces.get(i).getItems().get(j).getTags().size()!=0){
                    district.addAll(provinces.get(i).getItems().get(j).getTags());
                }
                else{
                    district.add("");
                }
                districtN.add(district);
            }
            cityNames.add(cityN);
            districtNames.add(districtN);
        }
        // Posts message 2 after all three lists are built.
        handler.sendEmptyMessage(2);
    }
    //检测昵称是否存在
    private void checkNicknameExists() {
        // Sends the current nickname text; the reply arrives in handler, which decides whether the
        // profile flow continues.
        AccountRequest accountRequest=new AccountRequest("nickname_is_exit", new String[]{nicknameEdit.getText().toString()}, handler);
        Thread thread=new Thread(accountRequest.runnable);
        thread.start();
    }
    final void searchInfoByPhone(){
        AccountRequest accountRequest=new AccountRequest("search_info_by_phone", new String[]{userPhone}, handler);
        Thread thread=new Thread(accountRequest.runnable);
        thread.start();
    }
    private void queryNames(){
        AccountRequest accountRequest=new AccountRequest("select_names", new String[]{}, handler);
        Thread thread=new Thread(accountRequest.runnable);
        thread.start();
    }

    /**
     * Three-level picker over the parallel lists built by loadProvinceData; if that has not filled
     * them, the picker has nothing to show.
     */
    private void showCityPicker() {
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(Perfect_data_01198.this, new PickerSelectListener(this));
        //自定义样式
        OptionsPickerView cp=builder.setTitleText("城市选择").setTitleColor(Color.BLACK).setCenterTextColor(Color.BLACK).setContentTextSize(20).build();
        // The picker relies on index alignment: the city list at index i belongs to province i,
        // and the district lists follow the same scheme.
        cp.setPicker(provinces,cityNames,districtNames);
        cp.show();

    }
    /**
     * Joins the asset's lines with no separators, which is harmless for JSON. If opening or
     * reading fails, it returns whatever text was read so far, possibly an empty string.
     */
    public String readAssetFile(Context context, String name) {
        StringBuilder builder = new StringBuilder();
        try {   // 打开资源文件
            AssetManager am = context.getAssets();
            BufferedReader reader = new BufferedReader(new InputStreamReader(am.open(name)));
            String line = null;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }
    /**
     * Converts each element of the JSON array into an ItemResponse with Gson. On any exception it
     * posts message 3 and returns the provinces parsed before the failure, so an unparseable
     * string yields an empty list.
     */
    public ArrayList<ItemResponse> parseProvinces(String string){
        ArrayList<ItemResponse> result = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(string);
            Gson gson=new Gson();
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                // Each element is serialised back to text so Gson can map it; a non-object element
                // gives null from optJSONObject, and the resulting exception ends the loop through
                // the catch.
                ItemResponse provinceResponse = gson.fromJson(object.toString(), ItemResponse.class);
                result.add(provinceResponse);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(3);
        }
        return result;
    }

    /**
     * Starts the Boxing single-image picker with a camera entry and cropping; the cropped file is
     * written to the URI built here, and the result returns in onActivityResult under
     * REQUEST_CODE_BOXING_SINGLE.
     */
    public void openBoxingCamera() {
        String cachePath = BoxingFileUtils.getCacheDir(this);
        // Without a usable cache directory there is nowhere to write the crop output, so the user
        // gets a storage message and nothing starts.
        if (TextUtils.isEmpty(cachePath)) {
            Toast.makeText(getApplicationContext(), R.string.boxing_storage_deny, Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        // The crop output file is named after the current time in milliseconds, e.g.
        // 1700000000000.png, so successive picks do not collide.
        Uri uri = new Uri.Builder()
                .scheme("file")
                .appendPath(cachePath)
                .appendPath(String.format(Locale.US, "%s.png", System.currentTimeMillis()))
                .build();
        BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).needCamera(R.drawable.ic_boxing_camera_white)
                .withCropOption(new BoxingCropOption(uri)).withMediaPlaceHolderRes(R.drawable.moren);
        Boxing.of(config).withIntent(this, BoxingActivity.class).start(this, REQUEST_CODE_BOXING_SINGLE);
    }

    /**
     * Only type 1 fills the wheel (ages 18 to 100 inclusive, 83 entries); any other type shows an
     * empty wheel. The type is passed on to both listeners so the confirm handler knows which
     * field it sets.
     */
    public void showAgePopup(int type,View view) {
        LayoutInflater age_inflater=(LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupRootView = age_inflater.inflate(R.layout.age_selects_01198, null);
        PickView pickerAge = (PickView) popupRootView.findViewById(R.id.age_pv);
        List<String> data = new ArrayList<>();
        if(type==1){
            //18~100 年龄
            for (int i = 18; i <= 100; i++) {
                data.add("" + i);
            }
        }
        pickerAge.setData(data);
        // Index 0 preselects 18, the lowest age offered.
        pickerAge.setSelected(0);
        pickerAge.setOnSelectListener(new PickViewListener(this,type));
        //取消按钮
        RelativeLayout cancelLayout = (RelativeLayout) popupRootView.findViewById(R.id.tv_cancel);
        cancelLayout.setOnClickListener(new PerfectDataDismissListener(this));
        //确定按钮
        RelativeLayout affirmLayout = (RelativeLayout) popupRootView.findViewById(R.id.tv_sure);
        affirmLayout.setOnClickListener(new PerfectConfirmClickListener(this,type));
        //创建PopupWindow对象，其中：
        //第一个参数是用于PopupWindow中的View，第二个参数是PopupWindow的宽度，
        //第三个参数是PopupWindow的高度，第四个参数指定PopupWindow能否获得焦点
        popupWindow=new PopupWindow(popupRootView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        //使其聚集
        popupWindow.setFocusable(true);
        //设置屏幕透明度
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = 0.4f;
        getWindow().setAttributes(attributes);
        //设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null,""));
        WindowManager wm=(WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
        popupWindow.showAtLocation(view, Gravity.CENTER,252,0);
        popupWindow.setOnDismissListener(new WindowAlphaRestoreListener(this));
    }
    /**
     * Turns a gallery result into a file path, compresses it, and uploads it with the current user
     * id. A null intent or missing URI shows a toast and stops before any upload.
     */
    @SuppressLint("NewApi")
    protected void handlePickedImage(Intent data) {
        if (data == null) {
            Toast.makeText(this, "未选择图片", Toast.LENGTH_LONG).show();
            return;
        }
        imageUri = data.getData();
        if(imageUri == null){
            Toast.makeText(this,"选择文件格式错误", Toast.LENGTH_LONG).show();
            return;
        }
        String filePath="";
        String[] column = { MediaStore.Images.Media.DATA };
        // 图片在的路径则是Cursor的getString(int index)
        @SuppressWarnings("deprecation")
        Cursor cursor = managedQuery(imageUri, column, null, null, null);
        if(cursor!=null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            // 图片在的路径则是Cursor的
            // getString(column_index)
            filePath = cursor.getString(column_index);
            // Some providers leave the DATA column empty for document URIs. The document id is
            // then split on ':' and its second part, e.g. "1234" from "image:1234", is looked up
            // as the _ID in the external images table.
            if(filePath == null){
                String where = MediaStore.Images.Media._ID + "=?";
                String[] selectionArg = { DocumentsContract
                        .getDocumentId(imageUri)
                        .split(":")[1] };
                Cursor cursor2 = getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        column, where, selectionArg, null);
                cursor2.moveToFirst();
                filePath = cursor2.getString(cursor2
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        }else{
            // Without a cursor, the URI's encoded path is used directly as the file path.
            filePath = data.getData().getEncodedPath();
        }
        // Compression may replace the path with that of a smaller JPEG copy, and that copy is what
        // gets uploaded.
        filePath= compressImage(filePath);
        LogDetect.log(LogDetect.DataType.specialType,"成功---------", "11111111111");
        new ImageServletUploadTask(this, handler).execute(filePath, Util.userid);
    }
    /**
     * Only successful results are handled, and the first item of the Boxing result is read before
     * the request code is checked, so each RESULT_OK result is expected to come from a Boxing
     * launch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            BaseMedia media = Boxing.getResult(data).get(0);
            if (requestCode == REQUEST_CODE_BOXING_SINGLE) {
                // Image results use the thumbnail path, which is the file Boxing produces (for
                // example, after cropping); other media fall back to the plain path.
                String imagePath = (media instanceof ImageMedia) ? ((ImageMedia) media).getThumbnailPath() : media.getPath();
                Log.e("ggggg",imagePath);
                LogDetect.log(LogDetect.DataType.specialType,"--path--a:--",imagePath);
                new ImageServletUploadTask(this, handler).execute(imagePath, Util.userid);
            } else if (requestCode == REQUEST_CODE_BOXING_OTHER) {
                String otherPath = (media instanceof ImageMedia) ? ((ImageMedia) media).getThumbnailPath() : media.getPath();
                Log.e("ggggg",otherPath);
                LogDetect.log(LogDetect.DataType.specialType,"--path--a:--",otherPath);
            }
        }
    }
    @Override
    public void onClick(View v) {
        Intent intent;
        switch(v.getId()){
            case R.id.return_linear:finish();
                break;
            case R.id.set_photo:
                this.openBoxingCamera();

                break;
            case R.id.dice://筛子
                // With no loaded nicknames the dice inserts a fixed default name and leaves
                // diceIndex unchanged.
                if(diceItems==null||diceItems.size()==0){
                    nicknameEdit.setText("旅行中海豚");
                    break;
                }
                clearNameImage.setVisibility(View.VISIBLE);
                nicknameEdit.setText(diceItems.get(diceIndex).getNickname());
                diceIndex++;
                // Wraps the cursor so repeated taps cycle through the list.
                if(diceIndex==diceItems.size()){
                    diceIndex=0;
                }
                break;
            case R.id.clear_name:nicknameEdit.setText("");
                break;
            case R.id.age_select:
                showAgePopup(1,v);
                break;
            case R.id.city_select://居住地
                showCityPicker();
                break;
            case R.id.boy_border:gender="男";
                boyBorder.setBackgroundResource(R.mipmap.male_act);
                girlBorder.setBackgroundResource(R.mipmap.female_nor);
                break;
            case R.id.girl_border:
                // The gender prompt is shown before the selection is applied, but the selection
                // still switches to female on that same tap.
                if(genderPromptShown==true) {
                    showPopupspWindow_gender(v);
                    genderPromptShown=false;
                }
                gender="女";
                boyBorder.setBackgroundResource(R.mipmap.male_nor);
                girlBorder.setBackgroundResource(R.mipmap.female_act);
                break;
            case R.id.login://进入
                // An empty nickname stops here with a centred toast; otherwise the availability
                // check runs, and the next step depends on the handler's reply.
                if("".equals(nicknameEdit.getText().toString())){
                    Toast toast=Toast.makeText(this,"请输入昵称!",Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                    break;
                }
                checkNicknameExists();
                break;
            // Opens the user agreement page in a web activity; the page address is built from
            // Util.serverIP on port 8090.
            case R.id.protocol:intent=new Intent();intent.setClass(this, Activity_web_01162.class);
                 Bundle protocolBundle=new Bundle();
                 protocolBundle.putString("photo_name","用户协议");
                 protocolBundle.putString("photo_item","http://"+Util.serverIP+":8090/share/xieyi.html");
                 intent.putExtras(protocolBundle);
                 startActivity(intent);
                 break;
            default:
                break;
        }
    }

    /**
     * Wires the controls, reads the launch extras, loads region data and nickname candidates, then
     * checks permissions before the profile lookup and the address prefill.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.perfect_data_01198);


        // Stores the private preferences file named "activity"; this activity itself neither reads
        // nor writes it.
        preferences=getSharedPreferences("activity",MODE_PRIVATE);
        returnLayout =findViewById(R.id.return_linear);
        returnLayout.setOnClickListener(this);
        photoImage =findViewById(R.id.set_photo);
        photoImage.setOnClickListener(this);

        nicknameEdit=findViewById(R.id.nickname);

        clearNameImage=findViewById(R.id.clear_name);
        clearNameImage.setOnClickListener(this);

        diceLayout=findViewById(R.id.dice);
        diceLayout.setOnClickListener(this);

        ageLayout=findViewById(R.id.age_select);
        ageLayout.setOnClickListener(this);
        ageText=findViewById(R.id.age);

        cityLayout=findViewById(R.id.city_select);
        cityLayout.setOnClickListener(this);
        addressText=findViewById(R.id.address);

        boyBorder=findViewById(R.id.boy_border);
        boyBorder.setOnClickListener(this);
        girlBorder=findViewById(R.id.girl_border);
        girlBorder.setOnClickListener(this);
        loginLayout=findViewById(R.id.login);
        loginLayout.setOnClickListener(this);
        protocolText=findViewById(R.id.protocol);
        protocolText.setOnClickListener(this);

        intent=getIntent();
        userPhone=intent.getStringExtra("user_phone");
        // Missing extras become empty strings, so later string use and request parameters never
        // see null.
        if(userPhone==null){
            userPhone="";
        }
        userId=intent.getStringExtra("id");
        if(userId==null){
            userId="";
        }
        nickname=intent.getStringExtra("nickname");
        if(nickname==null){
            nickname="";
        }

        // Region data is built before any picker can be opened, because showCityPicker reads the
        // lists this fills.
        loadProvinceData();
        // The nickname list for the dice is fetched on a background thread; its result reaches
        // handler.
        queryNames();


        /*----权限获取设置----*/
        if (Build.VERSION.SDK_INT >= 23) {
            // On API 23 and above, the first missing permission triggers one request for all three
            // and returns, so the profile lookup and address prefill below are skipped on that
            // launch.
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    //进入到这里代表没有权限.
                    ActivityCompat.requestPermissions(this, permissions, 321);
                    return;
                }
            }

        }

        // Sends the current user id and the stored latitude and longitude, converted to strings,
        // to the profile lookup.
        String[] params5={Util.userid,Util.latitude+"",Util.lontitude+""};
        AppointRequest appointRequest5=new AppointRequest("searchmyinfo", params5,new Handler());
        new Thread(appointRequest5.taskRunner.get()).start();

        LogDetect.log(LogDetect.DataType.basicType,"wakeupData:",Util.city+" "+Util.district);
        // Prefills the residence only when both city and district are known, with "0" treated like
        // null.
        if(Util.city!=null&&!Util.city.equals("0")&&Util.district!=null&&!Util.district.equals("0")){
            addressText.setText(Util.city+" "+Util.district);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
    /**
     * Shows the one-time gender notice with a single confirm button, using the same dimmed popup
     * pattern as the age and address popups.
     */
    public void showPopupspWindow_gender(View view) {
        LayoutInflater inflater=(LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupRootView = inflater.inflate(R.layout.gender_select_prompt_01198, null);
        TextView sureTextView = (TextView) popupRootView.findViewById(R.id.sure);
        sureTextView.setOnClickListener(new DismissClickListener3(this));
        //创建PopupWindow对象，其中：
        //第一个参数是用于PopupWindow中的View，第二个参数是PopupWindow的宽度，
        //第三个参数是PopupWindow的高度，第四个参数指定PopupWindow能否获得焦点
        popupWindow=new PopupWindow(popupRootView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        //使其聚集
        popupWindow.setFocusable(true);
        //设置屏幕透明度
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = 0.4f;
        getWindow().setAttributes(attributes);
        //设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null,""));
        WindowManager wm=(WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
        popupWindow.showAtLocation(view, Gravity.CENTER,252,0);
        popupWindow.setOnDismissListener(new WindowAlphaRestorer(this));
    }
}
