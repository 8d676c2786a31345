/*
 * Click handler for the bank-card row of the payment popup: it records choice 2 in the adapter and
 * marks only the bank-card icon as chosen.
 */
package app.recharge.bills;

import android.view.View;
import android.widget.ImageView;

import com.meyou.pro.R;

class BankCardClickListener implements View.OnClickListener {
    final RechargeAdapter adapter;
    final ImageView wechatIcon, alipayIcon, bankIcon;

    BankCardClickListener(RechargeAdapter adapter, ImageView wechatIcon,
            ImageView alipayIcon, ImageView bankIcon) {
        this.adapter = adapter;
        this.wechatIcon = wechatIcon;
        this.alipayIcon = alipayIcon;
        this.bankIcon = bankIcon;
    }

    @Override
    public void onClick(View view) {
        // The WeChat and Alipay icons are reset here, so a choice made earlier in the same popup
        // no longer appears selected.
        adapter.selectedPayType = 2;
        wechatIcon.setBackgroundResource(R.mipmap.complaint_choose_nor);
        alipayIcon.setBackgroundResource(R.mipmap.complaint_choose_nor);
        bankIcon.setBackgroundResource(R.mipmap.complaint_choose_act);
    }
}
