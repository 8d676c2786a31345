package com.net.meetu.redirect.resolverC.uiface;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 客服电话弹窗的确定：关闭弹窗，打开拨号盘并填好客服电话。
 */
class PhonePopupActionListener implements View.OnClickListener {
    final about_us_01215 activity;

    PhonePopupActionListener(about_us_01215 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.telephone)));
    }
}
