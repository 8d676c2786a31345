/*
 * Handles two kinds of message for income_detail_01201. Message 0 carries an amount string that is
 * shown in payMoneyText, and only then starts loadIncomeList, so the list is requested after the
 * amount has arrived. Message 100 carries the item list that fills incomeList, or shows the
 * empty-state layout instead. Other message codes are ignored.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.adapter.IncomeAdapter2;
import com.net.meetu.classroot.interface4.LogDetect;

import java.util.ArrayList;

class IncomeDetailHandler extends Handler
{

    @Override
    public void handleMessage(Message msg)
    {
        int errCode;
        String strTemp;
        switch(msg.what)
        {
        case 0:
            strTemp = (String)msg.obj;
            LogDetect.log(LogDetect.DataType.basicType, "01201---json", strTemp);
            // "".equals tolerates null, so a null payload still reaches the null test and shows 0.
            if("".equals(strTemp) || strTemp == null)
            {
                LogDetect.log(LogDetect.DataType.basicType, "01201---json0000", strTemp);
                activity.payMoneyText.setText("0");
            } else
            {
                // The amount is parsed as a double and truncated toward zero: "12.7" shows 12 and
                // "-3.9" shows -3.
                errCode = (int)Double.valueOf(strTemp).doubleValue();
                activity.payMoneyText.setText(errCode+"");
            }
            activity.loadIncomeList();
            break;
        case 100:
            activity.incomeItems = (ArrayList)msg.obj;
            LogDetect.log(LogDetect.DataType.basicType, "01201---list", Integer.valueOf(activity.incomeItems.size()));
            // By default the list is shown and the empty-state layout hidden; the else branch
            // swaps them back when no items came.
            activity.incomeList.setVisibility(View.VISIBLE);
            activity.contentLayout.setVisibility(View.GONE);
            if(activity.incomeItems.size() != 0)
            {
                activity.incomeAdapter = new IncomeAdapter2(activity.incomeItems, activity);
                activity.incomeList.setAdapter(activity.incomeAdapter);
                activity.incomeAdapter.notifyDataSetChanged();
                // setListViewHeight runs after the adapter is attached, since it measures the
                // adapter's rows.
                activity.setListViewHeight(activity.incomeList);
            } else
            {
                activity.incomeList.setVisibility(View.GONE);
                activity.contentLayout.setVisibility(View.VISIBLE);
            }
            break;
        default:
            break;
        }
    }

    final income_detail_01201 activity;

    IncomeDetailHandler(income_detail_01201 income_detail_01201)
    {
        super();
        activity = income_detail_01201;
    }
}
