/*
 * Click handler for the WeChat row of the payment popup: it records choice 0 and marks only the
 * WeChat icon. showPaymentPopup calls performClick on that row after opening the popup, so WeChat
 * is the starting choice each time.
 */
package app.recharge.bills;

import android.view.View;
import android.widget.ImageView;

import com.meyou.pro.R;

class WechatPayClickListener implements View.OnClickListener {
    final RechargeAdapter adapter;
    final ImageView wechatIcon, alipayIcon, bankIcon;

    WechatPayClickListener(RechargeAdapter adapter, ImageView wechatIcon,
            ImageView alipayIcon, ImageView bankIcon) {
        this.adapter = adapter;
        this.wechatIcon = wechatIcon;
        this.alipayIcon = alipayIcon;
        this.bankIcon = bankIcon;
    }

    @Override
    public void onClick(View view) {
        // The other two icons are reset so that only one payment method appears selected at a
        // time.
        adapter.selectedPayType = 0;
        wechatIcon.setBackgroundResource(R.mipmap.complaint_choose_act);
        alipayIcon.setBackgroundResource(R.mipmap.complaint_choose_nor);
        bankIcon.setBackgroundResource(R.mipmap.complaint_choose_nor);
    }
}
