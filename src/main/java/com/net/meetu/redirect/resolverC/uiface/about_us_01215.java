/*
 * Runs the about-us screen. onCreate wires each row to onClick, starts a background se_kefuweixin
 * request whose reply goes to handler, and reads the installed version name. onClick routes the
 * rows to finishing the screen, opening one of two contact popups, starting a check_update
 * request, or opening a web page on Util.serverIP. Every popup builder dims the window to alpha
 * 0.4, stores its popup in the shared popupWindow field and sets a dismiss listener on it.
 * downloadApk starts the download activity only once both storage permissions are granted.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.adapter.PersonalRequest;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.interface3.ActionRequest;
import com.net.meetu.redirect.resolverA.uiface.Activity_web_01162;
import com.net.meetu.redirect.resolverA.uiface.DownloadActivityApk;

public class about_us_01215 extends Activity implements View.OnClickListener {
    LinearLayout wechatLayout;
    TextView weixinhaoText;
    private LinearLayout feedbackLayout;
    private RelativeLayout kefuWeixinLayout;
    private RelativeLayout kefuDianhuaLayout;
    private TextView newVersionText;
    private TextView userAgreementText;
    private TextView disclaimerText;
    private String requestType = "";
    String telephone = "";
    /**
     * Shared by all three popup builders; opening one replaces the reference to any earlier popup.
     */
    PopupWindow popupWindow;
    private TextView wechatCopyText;
    private TextView wechatCopyButton;
    private TextView telText;
    /**
     * Checked as a pair in downloadApk; if either is missing, both are requested together.
     */
    String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Receives the replies of both the se_kefuweixin request from onCreate and the check_update
     * request from onClick.
     */
    private Handler handler = new AboutUsHandler(this);
    Context context;
    TextView dianhuahaoText;
    private ImageView logoImage;
    private TextView versionText;
    private TextView nameText;
    private TextView descText;

    /**
     * Inflates the copy popup with a close action on t1 and a copy-and-open action on t2, then
     * shows it centred over the dimmed window.
     */
    private void showWechatPopup(View v) {
        LayoutInflater popupInflater = (LayoutInflater) getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        LogDetect.b(LogDetect.DataType.specialType, "showPopupspWindow1——01215：", "弹出框昵称布局开始");
        View layoutView = popupInflater.inflate(R.layout.lianxikefu_fuzhiweixin_01215, null);
        wechatCopyText = (TextView) layoutView.findViewById(R.id.t1);
        wechatCopyButton = (TextView) layoutView.findViewById(R.id.t2);
        // t1 and t2 are kept in fields that showPhonePopup also writes, so they point at whichever
        // popup was built last.
        wechatCopyText.setOnClickListener(new AboutUsDismissOnClickListener(this));
        wechatCopyButton.setOnClickListener(new CopyAndOpenWeChatListener(this));
        popupWindow = new PopupWindow(layoutView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the activity window; WindowDimDismissListener on this popup handles what happens at
        // dismissal.
        params.alpha = 0.4f;
        this.getWindow().setAttributes(params);
        // Giving the popup a background lets touches outside it dismiss it on older platform
        // versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager wm = (WindowManager) this.getSystemService(WINDOW_SERVICE);
        int x_center_1 = wm.getDefaultDisplay().getWidth() / 2;
        int popup_width = popupWindow.getWidth() / 2;
        // 显示窗口
        popupWindow.showAtLocation(v, Gravity.CENTER, 252, 0);
        popupWindow.setOnDismissListener(new WindowDimDismissListener(this));
    }

    /**
     * Builds the update prompt with four actions. up_id and up are passed only to the text3
     * listener, which receives them at construction.
     */
    final void showUpdatePopup(final View v, final String up_id, final String up) {
        LayoutInflater popupInflater = (LayoutInflater) getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        LogDetect.b(LogDetect.DataType.specialType, "showPopupspWindow1——01215：", "弹出框昵称布局开始");
        View layoutView = popupInflater.inflate(R.layout.about_us_new_version_01215_xin, null);
        TextView text1 = (TextView) layoutView.findViewById(R.id.text1);
        TextView text2 = (TextView) layoutView.findViewById(R.id.text2);
        TextView text3 = (TextView) layoutView.findViewById(R.id.text3);
        ImageView delete = (ImageView) layoutView.findViewById(R.id.tuichu);
        text1.setOnClickListener(new AboutUsClickListener(this));
        delete.setOnClickListener(new AboutUsDismissListener3(this));
        text2.setOnClickListener(new DismissDialogListener(this));
        text3.setOnClickListener(new ActionClickListener(this, up_id, up));
        // Replaces popupWindow, so listeners that read the field later see this update popup.
        popupWindow = new PopupWindow(layoutView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.alpha = 0.4f;
        this.getWindow().setAttributes(params);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager wm = (WindowManager) this.getSystemService(WINDOW_SERVICE);
        int x_center_1 = wm.getDefaultDisplay().getWidth() / 2;
        int popup_width = popupWindow.getWidth() / 2;
        // 显示窗口
        popupWindow.showAtLocation(v, Gravity.CENTER, 252, 0);
        // Uses a different dismiss listener from the two contact popups.
        popupWindow.setOnDismissListener(new AboutUsDismissListener4(this));
    }

    /**
     * Shows the phone popup with telephone in tel1; telephone stays "" unless set elsewhere, in
     * which case the field shows empty.
     */
    private void showPhonePopup(RelativeLayout v) {
        LayoutInflater popupInflater = (LayoutInflater) getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        LogDetect.b(LogDetect.DataType.specialType, "showPopupspWindow1——01215：", "弹出框昵称布局开始");
        View layoutView = popupInflater.inflate(R.layout.lianxikefu_fuzhidianhua_01215, null);
        telText = (TextView) layoutView.findViewById(R.id.tel1);
        telText.setText(telephone);
        wechatCopyText = (TextView) layoutView.findViewById(R.id.t1);
        wechatCopyButton = (TextView) layoutView.findViewById(R.id.t2);
        // The phone layout also uses ids t1 and t2, so the same fields and close listener are
        // reused here.
        wechatCopyText.setOnClickListener(new AboutUsDismissOnClickListener(this));
        wechatCopyButton.setOnClickListener(new PhonePopupActionListener(this));
        popupWindow = new PopupWindow(layoutView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.alpha = 0.4f;
        this.getWindow().setAttributes(params);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager wm = (WindowManager) this.getSystemService(WINDOW_SERVICE);
        int x_center_1 = wm.getDefaultDisplay().getWidth() / 2;
        int popup_width = popupWindow.getWidth() / 2;
        // 显示窗口
        popupWindow.showAtLocation(v, Gravity.CENTER, 252, 0);
        popupWindow.setOnDismissListener(new WindowDimDismissListener(this));
    }

    /**
     * mfile_path is passed as the url extra and mfile_name as the name extra, so the argument
     * order matters.
     */
    public void downloadApk(String mfile_name, String mfile_path) {
        // Runtime permission checks apply only from API 23; older versions grant storage access at
        // install time.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            for (String str : storagePermissions) {
                if (ContextCompat.checkSelfPermission(this, str) != PackageManager.PERMISSION_GRANTED) {
                    // Returns right after asking, so nothing is downloaded on this call; 321 is
                    // the request code reported with the result.
                    ActivityCompat.requestPermissions(this, storagePermissions, 321);
                    return;
                }
            }
        }
        Intent intent = new Intent();
        intent.setClass(this, DownloadActivityApk.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", mfile_path);
        bundle.putString("name", mfile_name);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Declared once and reused by the two web-page cases.
        Intent intent;
        Bundle bundle;
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.kefuweixin:
                showWechatPopup(kefuWeixinLayout);
                break;
            case R.id.kefudianhua:
                showPhonePopup(kefuDianhuaLayout);
                break;
            case R.id.xinbanben:
                // check_update takes one empty parameter; the result comes back through handler on
                // the main thread.
                String[] params = {""};
                ActionRequest actionRequest = new ActionRequest("check_update", params, handler);
                // Runs the request off the main thread, where network access is not allowed.
                Thread aboutUsThread = new Thread(actionRequest.runnable);
                aboutUsThread.start();
                break;
            case R.id.yonghuxieyi:
                intent = new Intent();
                intent.setClass(this, Activity_web_01162.class);
                bundle = new Bundle();
                bundle.putString("photo_name", "用户协议");
                // The page URL combines Util.serverIP with a fixed port and path, so it follows
                // whatever server address is current.
                bundle.putString("photo_item", "http://" + Util.serverIP + ":8090/share/xieyi.html");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.mianzeshengming:
                intent = new Intent();
                intent.setClass(this, Activity_web_01162.class);
                bundle = new Bundle();
                bundle.putString("photo_name", "免责声明");
                // Same pattern as the agreement page; only the title and the page path differ.
                bundle.putString("photo_item", "http://" + Util.serverIP + ":8090/share/shengming.html");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }

    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us_01215);
        context = this;

        // The back row's click goes to onClick, which finishes the activity.
        wechatLayout = (LinearLayout) findViewById(R.id.back);
        wechatLayout.setOnClickListener(this);
        kefuWeixinLayout = (RelativeLayout) findViewById(R.id.kefuweixin);
        kefuWeixinLayout.setOnClickListener(this);
        weixinhaoText = (TextView) findViewById(R.id.weixinhao);
        kefuDianhuaLayout = (RelativeLayout) findViewById(R.id.kefudianhua);
        kefuDianhuaLayout.setOnClickListener(this);
        dianhuahaoText = (TextView) findViewById(R.id.dianhuahao);
        newVersionText = (TextView) findViewById(R.id.xinbanben);
        newVersionText.setOnClickListener(this);
        userAgreementText = (TextView) findViewById(R.id.yonghuxieyi);
        userAgreementText.setOnClickListener(this);
        disclaimerText = (TextView) findViewById(R.id.mianzeshengming);
        disclaimerText.setOnClickListener(this);
        PersonalRequest vipStatusRequest;
        requestType = "se_kefuweixin";
        String[] params1 = {Util.userid};
        // Passes the user id and the type "se_kefuweixin"; handler receives the reply.
        vipStatusRequest = new PersonalRequest(requestType, params1, handler);
        Thread userInfoThread = new Thread(vipStatusRequest.taskRunner);
        // Runs the request on its own thread so onCreate does not block.
        userInfoThread.start();

        PackageManager manager = this.getPackageManager();
        String version = "";
        try {
            // Flag 0 requests only the basic package info, which includes versionName.
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            version = info.versionName;
            TextView versionTextView = (TextView) findViewById(R.id.banbenhao);

        } catch (PackageManager.NameNotFoundException e) {
            // Only this package's own name is looked up, so a missing package is not expected;
            // version stays "" if it happens.
            e.printStackTrace();
        }
    }
}
