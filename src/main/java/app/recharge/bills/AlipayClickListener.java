/*
 * Click handler for the Alipay row of the payment popup: it records choice 1 in the adapter and
 * makes the Alipay icon the only one showing the chosen image.
 */
package app.recharge.bills;

import android.view.View;
import android.widget.ImageView;

import com.meyou.pro.R;

class AlipayClickListener implements View.OnClickListener {
    final RechargeAdapter adapter;
    final ImageView wechatIcon, alipayIcon, bankIcon;

    AlipayClickListener(RechargeAdapter adapter, ImageView wechatIcon,
            ImageView alipayIcon, ImageView bankIcon) {
        this.adapter = adapter;
        this.wechatIcon = wechatIcon;
        this.alipayIcon = alipayIcon;
        this.bankIcon = bankIcon;
    }

    @Override
    public void onClick(View view) {
        // The three pay listeners share the same three icons, so after any click exactly one icon
        // shows complaint_choose_act.
        adapter.selectedPayType = 1;
        wechatIcon.setBackgroundResource(R.mipmap.complaint_choose_nor);
        alipayIcon.setBackgroundResource(R.mipmap.complaint_choose_act);
        bankIcon.setBackgroundResource(R.mipmap.complaint_choose_nor);
    }
}
