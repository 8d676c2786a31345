/*
 * Receives the cash-details result, stores the record list on the activity and shows the first
 * record's amount. It then builds the four filtered pages and selects the first tab.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.net.meetu.classroot.interface4.LogDetect;

import java.util.ArrayList;

class CashDetailsHandler extends Handler {
    final Cash_details_01201 activity;

    CashDetailsHandler(Cash_details_01201 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only message code 100 is handled, and msg.obj is cast to the record list.
        if ( 100 == msg.what ) {
            //获取请求的数据并显示
            activity.cashList = (ArrayList) msg.obj;
            LogDetect.b(LogDetect.DataType.basicType, "01201---list", activity.cashList.size());
            if ( 0 != activity.cashList.size() ) {
                // The first record's amount is shown only when the list is non-empty, so get(0)
                // never runs on an empty list; otherwise the text reads 0.
                activity.payMoneyText.setText(activity.cashList.get(0).getAmount());
            } else {
                activity.payMoneyText.setText("0");
            }
            //*********************************数据的请求之后  进一步数据的处理*********************************
            activity.initViewPager();
            //  设置 TablayoutA  时
            activity.viewPager.setCurrentItem(0);
            activity.updateTabSelection(0);
        }
    }
}
