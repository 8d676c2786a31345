package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverC.getset.SettingsData;

import java.util.ArrayList;

/**
 * 支付成功后 vipstatus 的结果（206）：是会员时记下 Util.vip 并换上VIP标识，与 onResume 相同。
 */
class MiminumHandler extends Handler {
    final WalletPage owner;

    MiminumHandler(WalletPage owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 206) {
            ArrayList list = (ArrayList) msg.obj;
            if (list != null && !list.isEmpty() && "1".equals(((SettingsData) list.get(0)).getIsVip())) {
                Util.vip = "1";
                owner.vip_logo.setBackgroundResource(R.mipmap.my_icon_viplogo);
                owner.yes_no_vip.setVisibility(ImageView.INVISIBLE);
                owner.update_vip.setText(owner.getString(R.string.myvip));
            }
        }
    }
}
