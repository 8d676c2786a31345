/*
 * onCreate starts a worker thread running DownloadStartRunnable, which gets a
 * DownloadProgressHandler for the same file name. installApk and requestInstallPermission are
 * package-private so helpers in this package can call them. installApk remembers the file, so
 * after the user returns from the unknown-sources settings screen, onActivityResult tries the
 * install again.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.meyou.pro.R;

import java.io.File;

/**
 * 下载新版本：extras "url"（APK 地址）、"name"（保存的文件名）。下载进度显示在进度条和已下载/总大小上，
 * 下载完成后打开安装；Android 8 起没有安装未知应用的权限时先提示去开启。
 */
public class DownloadActivityApk extends Activity {

    /**
     * Used only to match the result from the unknown-sources settings screen.
     */
    private static final int REQUEST_INSTALL_PERMISSION = 10086;

    ProgressBar progressBar;
    TextView speedText;
    private File apkFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_apk);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        speedText = (TextView) findViewById(R.id.speed);
        String url = getIntent().getStringExtra("url");
        String name = getIntent().getStringExtra("name");
        new Thread(new DownloadStartRunnable(this, url, name, new DownloadProgressHandler(this, name))).start();
    }

    void installApk(File file) {
        // Stored before the permission check so the retry in onActivityResult has the file.
        apkFile = file;
        // canRequestPackageInstalls exists only from API 26, so older versions go straight to the
        // install intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
            new AlertDialog.Builder(this)
                    .setMessage("安装新版本需要允许安装未知应用")
                    .setPositiveButton("去设置", new InstallPermissionClickListener(this))
                    .setNegativeButton("取消", new DownloadCancelClickListener(this))
                    .show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The read grant lets the installer open the content Uri. The new-task flag starts it as a
        // separate task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority must match a FileProvider declared with this package name plus
        // ".fileprovider", and the file must lie under one of its paths. Otherwise getUriForFile
        // throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    void requestInstallPermission() {
        // Opens the unknown-sources setting for this package only.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, REQUEST_INSTALL_PERMISSION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The install is retried whatever resultCode is returned. If the permission is still
        // missing, installApk shows the dialog again.
        if (requestCode == REQUEST_INSTALL_PERMISSION && apkFile != null) {
            installApk(apkFile);
        }
    }
}
