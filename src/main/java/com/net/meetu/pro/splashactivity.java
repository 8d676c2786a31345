/*
 * Entry screen that either resumes a saved session or walks a new user through gender and age
 * selection. onCreate first closes duplicate launches. If preferences hold a user id and gender,
 * it copies the cached profile into static Util fields, logs into IM, schedules the VIP check and
 * the home screen, and returns. Otherwise it requests permissions, starts location if no
 * coordinates are cached, and wires the gender, login and agreement views to onClick. Picking a
 * gender opens the age popup. Account requests run on new threads and report back through the
 * shared LoginHandler, while location fixes arrive through LocationReceiver.
 */
package com.net.meetu.pro;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.coordinator.StatisticsHelper;
import chat.login.ImManager;
import app.vod.PermissionHelper;

import com.baidu.location.BDLocationListener;
import com.meyou.pro.R;
import com.net.meetu.classroot.core.YhApplication;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.LocationService;
import com.net.meetu.classroot.util.Robot;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.classroot.util.fbUtil;
import com.net.meetu.net.push.fcm.FcmHelper;
import com.net.meetu.redirect.resolverA.getset.UserInfo;
import com.net.meetu.redirect.resolverA.interface3.AccountRequest;
import com.net.meetu.redirect.resolverA.interface3.StartupTask;
import com.net.meetu.redirect.resolverA.interface4.PickView;
import com.net.meetu.redirect.resolverA.uiface.Activity_web_01162;
import com.net.meetu.redirect.resolverA.uiface.Phone_register_login_01198;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class splashactivity extends Activity implements View.OnClickListener {

    String pendingText = "";
    //默认年龄
    String defaultAge = "30";
    //性别，默认“男”
    String gender = "男";

    String pendingCode="";
    String pendingName="";
    String phone = "";

    String pendingExtra="";

    ArrayList<UserInfo> users = new ArrayList<>();
    ArrayList<UserInfo> recentUsers = new ArrayList<>();

    AVLoadingIndicatorView loadingIndicator;

    private ImageView imageView;
    private LinearLayout boyLayout;
    private LinearLayout girlLayout;
    private LinearLayout wechatLoginLayout;
    private LinearLayout phoneLoginLayout;
    private LinearLayout qqLoginLayout;

    /**
     * All four are requested together in one call with code 321. Order matters: the result handler
     * looks only at the location entry's grant (index 2) before it starts location.
     */
    private String[] requiredPermissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE };
    boolean permissionsRequested = false;

    Intent intent;

    private LocationManager locationManager;

    LocationService locationService;

    SharedPreferences prefs;

    PopupWindow popupWindow;

    /**
     * Uses INVISIBLE rather than GONE, so both gender buttons keep their space in the layout while
     * hidden.
     */
    public void hideSexSelection() {
        boyLayout.setVisibility(View.INVISIBLE);
        girlLayout.setVisibility(View.INVISIBLE);
    }

    // 选择性别后弹出年龄选择框
    public void showAgePicker(int mode, final View v) {
        // Inflated with no parent, so the root layout params in the XML are ignored and the popup
        // size comes from the PopupWindow constructor below.
        View popupWindowView = ((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.age_selects_01198, null);

        PickView agePickView = (PickView)popupWindowView.findViewById(R.id.age_pv);

        List<String> data = new ArrayList<>();

        // Only mode 1 fills the list, with ages 18 to 100 inclusive (83 entries); any other mode
        // leaves it empty.
        if (mode == 1) {

            for (int i=18; i<=100; i++) {
                data.add(i+"");
            }

        }

        agePickView.setData(data);
        // Index 12 in that list is 18 + 12 = 30, the same value as the defaultAge field.
        agePickView.setSelected(12);
        // The select callback and the confirm listener both receive this activity and the same
        // mode value.
        PickCallback pickCallback = new PickCallback(this, mode);
        agePickView.setOnSelectListener(pickCallback);

        ((RelativeLayout) popupWindowView.findViewById(R.id.tv_cancel)).setOnClickListener(new DialogDismissListener(this));
        ((RelativeLayout) popupWindowView.findViewById(R.id.tv_sure)).setOnClickListener(new ConfirmClickListener(this, mode));

        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        // 设置PopupWindow可获得焦点
        popupWindow.setFocusable(true);
        // 设置窗口背景变暗及PopupWindow的背景
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dimming changes the activity's own window attributes, so the window stays at 0.4 alpha
        // until something sets it back.
        params.alpha = 0.4f;
        getWindow().setAttributes(params);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
        int xPos = 252;

        // With Gravity.CENTER the x offset moves the popup away from the centre of the screen, not
        // from its left edge.
        popupWindow.showAtLocation(v, Gravity.CENTER, xPos, 0);

        popupWindow.setOnDismissListener(new PopupDismissListener(this));
    }

    /**
     * Sends the same request as searchSavedPhone but takes the number as an argument; the reply
     * reaches handler, not this thread.
     */
    private void searchByPhone(String phone) {
        String[] postvalue = {phone};
        AccountRequest crawRunnable = new AccountRequest("search_info_by_phone", postvalue, this.handler);
        new Thread(crawRunnable.runnable).start();
    }

    /**
     * Built while the activity is constructed; onDestroy must pass this same instance to
     * unregisterListener, so it is kept in a field.
     */
    private BDLocationListener locationListener = new LocationReceiver(this);
    /**
     * Shared by every AccountRequest in this class and also used by onCreate to post
     * VipStatusTask.
     */
    private Handler handler = new LoginHandler(this);

    /**
     * Callers must check for API 26 or later themselves: the annotation only silences lint, and
     * NotificationChannel does not exist on older platforms.
     */
    @TargetApi(26)
    private void createChannel(String channel_id, String channel_name, int importance) {
        NotificationChannel channel = new NotificationChannel(channel_id, channel_name, importance);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

    //qq第三方登录

    final void loginWithQq(String nickname, String gender, String headpic, String openid) {

        // Values are positional; loginWithWeixin sends the same first six values and adds
        // defaultAge as a seventh.
        String[] postvalue = {nickname, gender, headpic, openid, Util.yqcode, Util.channelcode};
        String entity = "qqLogin";
        AccountRequest crawRunnable = new AccountRequest(entity, postvalue, this.handler);
        new Thread(crawRunnable.runnable).start();
    }

    final void loginWithWeixin(String nickname, String gender, String headpic, String openid) {

        String[] postvalue = {nickname, gender, headpic, openid, Util.yqcode, Util.channelcode, defaultAge};
        String entity = "weixinLogin";
        AccountRequest crawRunnable = new AccountRequest(entity, postvalue, this.handler);
        new Thread(crawRunnable.runnable).start();
    }

    final void searchSavedPhone() {
        String[] postvalue = {phone};

        String entity = "search_info_by_phone";
        AccountRequest crawRunnable = new AccountRequest(entity, postvalue, this.handler);
        new Thread(crawRunnable.runnable).start();
    }

    /**
     * The indicator is made visible before the thread starts, and nothing in this method hides it
     * again.
     */
    final void loadNames() {
        loadingIndicator.setVisibility(View.VISIBLE);
        String[] postvalue = {};
        AccountRequest crawRunnable = new AccountRequest("select_names", postvalue, this.handler);
        new Thread(crawRunnable.runnable).start();
    }

    @Override
    public void onClick(View v) {

        // This local shadows the gender field and is copied to this.gender only by the two gender
        // cases.
        String gender = "男";

        switch (v.getId()) {
            case R.id.select_phone_login:

                intent = new Intent();
                intent.setClass(this, Phone_register_login_01198.class);
                startActivity(intent);
                break;

            case R.id.select_girl:
                girlLayout.setBackgroundResource(R.drawable.yuanjiao_selgirl_sel);
                boyLayout.setBackgroundResource(R.drawable.yuanjiao_selboy);
                // There is no break, so the girl case falls into the boy case to share the field
                // update and the age popup. The id check there stops the boy styling from
                // overwriting the girl choice.
                gender = "女";
            case R.id.select_boy:
                if (v.getId() == R.id.select_boy) {
                    boyLayout.setBackgroundResource(R.drawable.yuanjiao_selboy_sel);
                    girlLayout.setBackgroundResource(R.drawable.yuanjiao_selgirl);
                    gender = "男";
                }
                this.gender = gender;

                showAgePicker(1, v);

                break;
            case R.id.xieyi:
                Intent linkIntent = new Intent();
                linkIntent.setClass(this,Activity_web_01162.class);
                Bundle bun = new Bundle();
                // Activity_web_01162 receives the page title under photo_name and the agreement
                // address, built from Util.serverIP on port 8090, under photo_item.
                bun.putString("photo_name",getString(R.string.title_apply_text));
                bun.putString("photo_item", "http://"+Util.serverIP+":8090/share/xieyi-en.html");
                linkIntent.putExtras(bun);
                startActivity(linkIntent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Opened before the duplicate-launch check because the robot flag is read even when this
        // instance finishes right away.
        prefs = getSharedPreferences("activity", 0);

        Robot.HasDealUpdate = prefs.getBoolean("robotupdate", false);

        // Startup work runs on its own thread and starts even for launches that the checks below
        // then finish.
        StartupTask startupTask = new StartupTask(getApplicationContext());
        new Thread(startupTask.runnable).start();

        FcmHelper.init(2);

        StatisticsHelper.init(this);

        setContentView(R.layout.quyuan_activity_01198);
        loadingIndicator = (AVLoadingIndicatorView) findViewById(R.id.avi);
        // Stays visible until the first-run UI is ready at the end of onCreate; the saved-session
        // path returns earlier and leaves it showing.
        loadingIndicator.setVisibility(View.VISIBLE);

        // FLAG_ACTIVITY_BROUGHT_TO_FRONT means an existing task was brought forward rather than
        // freshly launched, so this extra instance closes itself.
        if ((this.getIntent().getFlags()&Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)!=0) {//判断是否重复启动

            LogDetect.log(LogDetect.DataType.basicType, "01198", "防止重复启动");
            finish();
            return;
        }
        if (!isTaskRoot()) {
            //不是任务栈的根Activity时直接结束
            finish();
            return;
        }

        prefs = getSharedPreferences("activity", 0);
        Util.isnovoice = prefs.getBoolean("isnovoice", false);

        int sdkversion = Build.VERSION.SDK_INT;

        fbUtil.sendEvent("fb_mobile_activate_app", null);

        Util.isPayBalance = prefs.getBoolean("paybalance", false);

        // A saved session needs a user id that is neither the default "0" nor empty; in either of
        // those cases the first-run setup below runs.
        if (!"0".equals(prefs.getString("userid", "0")) && !"".equals(prefs.getString("userid", "0"))) {

            Util.phone = prefs.getString("phone", "0");
            Util.userid = prefs.getString("userid", "0");
            Util.gender = prefs.getString("gender", "");
            Util.latitude = prefs.getFloat("latitude", 0);
            Util.lontitude = prefs.getFloat("lontitude", 0);
            Util.city = prefs.getString("city", "");
            Util.district = prefs.getString("district", "");

            // An empty cached gender counts as an unfinished profile: the empty branch falls
            // through to first-run setup, even though the Util fields above are already filled.
            if (Util.gender.equals("")) {
            } else {//直接取缓存内容

                Util.nickname = prefs.getString("nickname", "");

                Util.headpic = prefs.getString("headpic", "");

                Util.vip = prefs.getString("vip", "");
                Util.iszhubo = prefs.getString("iszhubo", "");

                Util.ispaymember = prefs.getString("ispaymember", "");

                Util.isrealname = prefs.getString("isrealname", "");

                // The IM login gets a minimal user object with id, nickname and photo from the
                // restored Util fields; a JSON error is only logged, and the login goes ahead with
                // whatever was put.
                JSONObject user = new JSONObject();

                try {

                    user.put("id", Util.userid);
                    user.put("nickname", Util.nickname);
                    user.put("photo", Util.headpic);

                } catch (Exception e) {

                    LogDetect.log(LogDetect.DataType.specialType, "login---e-------:", e);
                }

                // A non-null Util.imManager means the IM login already happened in this process,
                // so it is not repeated.
                if (Util.imManager == null) {

                    Util.imManager = new ImManager();
                    Util.imManager.login(user, getApplicationContext());

                }

                // VipStatusTask runs after 50 ms on the shared handler. OpenHomeTask runs after 3
                // s on a new Handler created on the main thread. The early return skips all
                // first-run UI.
                handler.postDelayed(new VipStatusTask(this), 50);

                new Handler().postDelayed(new OpenHomeTask(this), 3000);

                return;
            }
        }

        // One request covers all four permissions; the break stops at the first missing one, so
        // requestPermissions is called at most once here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 6.0才用动态权限
            for (String str : requiredPermissions) {
                if (ContextCompat.checkSelfPermission(this, str) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(requiredPermissions, 321);
                    break;
                }
            }
        }

        // Location starts only while a cached coordinate is still 0. On API 23 and later it also
        // needs the fine-location grant; without it, onRequestPermissionsResult starts location
        // once the grant arrives.
        if (Util.lontitude == 0 || Util.latitude== 0) {

            if (Build.VERSION.SDK_INT<23 ||(Build.VERSION.SDK_INT >=23 &&PermissionHelper.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION))) {
                locationService = ((YhApplication) getApplication()).locationService;
                locationService.registerListener(locationListener);

                locationService.setLocationOption(locationService.getDefaultLocationClientOption());

                locationService.start();// 定位SDK
            }
        }

        LinearLayout parentLayout = (LinearLayout) findViewById(R.id.select_sex);
        parentLayout.setVisibility(View.VISIBLE);

        boyLayout = (LinearLayout) findViewById(R.id.select_boy);
        boyLayout.setOnClickListener(this);
        girlLayout = (LinearLayout) findViewById(R.id.select_girl);
        girlLayout.setOnClickListener(this);

        wechatLoginLayout = (LinearLayout) findViewById(R.id.select_wechat_login);
        wechatLoginLayout.setOnClickListener(this);

        // The WeChat, phone and QQ options get the click listener but are hidden with GONE;
        // onClick has a case only for the phone option.
        wechatLoginLayout.setVisibility(View.GONE);

        phoneLoginLayout = (LinearLayout) findViewById(R.id.select_phone_login);
        phoneLoginLayout.setOnClickListener(this);

        phoneLoginLayout.setVisibility(View.GONE);

        qqLoginLayout = (LinearLayout) findViewById(R.id.select_qq_login);
        qqLoginLayout.setOnClickListener(this);

        qqLoginLayout.setVisibility(View.GONE);

        LinearLayout sminglin = (LinearLayout) findViewById(R.id.shengminglin);
        sminglin.setVisibility(View.VISIBLE);

        LinearLayout words = (LinearLayout) findViewById(R.id.zhucelin);
        words.setVisibility(View.VISIBLE);

        // Colours the agreement title yellow inside the xieyi text, so that text must contain the
        // title string. For example, with text "Agree to Terms" and title "Terms", start is 9 and
        // end is 14.
        String wstr = getString(R.string.title_apply_text);//要高亮的字
        TextView text=(TextView)findViewById(R.id.xieyi);
        int start = text.getText().toString().indexOf(wstr);
        int end = wstr.length()+ start;
        SpannableStringBuilder ssb = new SpannableStringBuilder(text.getText().toString());
        ssb.setSpan(new ForegroundColorSpan(Color.YELLOW), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setText(ssb);

        text.setOnClickListener(this);
        text.setVisibility(View.VISIBLE);

        loadingIndicator.setVisibility(View.GONE);

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // locationService is assigned only when location was started, so the null check covers
        // launches that never started it, including finished duplicates.
        if (locationService != null) {
            locationService.unregisterListener(locationListener); // 注销掉监听
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarded first, so PermissionHelper sees every result whatever the request code.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 321:
                if (Build.VERSION.SDK_INT < 23) {
                    return;
                }

                // An empty array means the request was interrupted. grantResults[2] belongs to
                // requiredPermissions[2], the location permission.
                if (grantResults.length <= 2 || grantResults[2] != PackageManager.PERMISSION_GRANTED) {

                    LogDetect.log(LogDetect.DataType.noType, "01160", "再次权限");

                } else {

                    // On grant, location starts the same way as in onCreate, which skipped it
                    // while the permission was missing.
                    Toast.makeText(this, R.string.right_getsucess, Toast.LENGTH_SHORT).show();

                    locationService = ((YhApplication) getApplication()).locationService;
                    locationService.registerListener(locationListener);

                    locationService.setLocationOption(locationService.getDefaultLocationClientOption());

                    locationService.start();// 定位SDK
                }

                break;
        }
    }
}
