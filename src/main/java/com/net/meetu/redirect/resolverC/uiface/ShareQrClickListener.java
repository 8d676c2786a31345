/*
 * Closes promote_page_01192's spWindow and then opens Activity_web_01162. It passes a fixed title
 * and a share page address whose qrcode value is the activity's url field.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.net.meetu.redirect.resolverA.uiface.Activity_web_01162;

/**
 * 跳转二维码页面
 */
class ShareQrClickListener implements View.OnClickListener {
    final promote_page_01192 activity;
    ShareQrClickListener(promote_page_01192 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.spWindow.dismiss();
        // 跳转到二维码页面
        Intent intent = new Intent();
        intent.setClass(activity, Activity_web_01162.class);
        Bundle bundle = new Bundle();
        bundle.putString("photo_name", "我的分享赚钱二维码");
        bundle.putString("photo_item", "http://qrshare.example/share1/erweima.html?qrcode=" + activity.url);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
