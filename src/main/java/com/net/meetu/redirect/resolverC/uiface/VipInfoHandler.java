/*
 * Applies recharge and VIP data to a ComplaintActivity from two message codes. Message 206 carries
 * a list of SettingsData whose first entry decides which VIP tab and badge are visible, copies the
 * three prices into Util and fills the price and per-period labels. Message 213 carries a JSON
 * string that is parsed with fastjson. The loading dialog is closed after message 213 and after a
 * 206 message whose list is null or empty; a filled 206 list returns early without closing it, and
 * other codes are ignored.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverC.getset.SettingsData;

import java.util.ArrayList;

class VipInfoHandler extends Handler
{

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        case 213:
            try
            {  JSONObject responseJson = JSON.parseObject((String)msg.obj);
                if (responseJson.getIntValue("code") == 200)
                {
                    String MID = responseJson.getString("mid");
                    String orderId = responseJson.getString("orderid");
                    double i = responseJson.getDouble("amount");
                    String token = responseJson.getString("token");
                }
            }catch (Exception e) {}
            break;
        case 206:
            context.rechargeItems=(ArrayList<SettingsData>)msg.obj;
            // Only the first list entry is read; a null or empty list skips every UI update and
            // falls through to the dialog close.
            if(context.rechargeItems!=null&&context.rechargeItems.isEmpty()==false){
                // showType "0" selects the single-tab layout and hides the VIP image.
                if("0".equals((context.rechargeItems.get(0)).getShowType())){
                    context.vipTwoTab.setVisibility(View.GONE);
                    context.vipOneTab.setVisibility(View.VISIBLE);
                    context.vipImage.setVisibility(View.INVISIBLE);
                }

                // A vipLevel whose text is "null" is skipped. Any other level must be an integer
                // string for parseInt, and a positive level hides the one-tab view, shows the VIP
                // image and sets Util.vip to "1".
                if (!(context.rechargeItems.get(0)).getVipLevel().toString().equals("null")) {
                    if (Integer.parseInt((context.rechargeItems.get(0)).getVipLevel().toString()) > 0) {
                        context.vipOneTab.setVisibility(View.GONE);
                        context.vipImage.setVisibility(View.VISIBLE);
                        Util.vip = "1";
                    }
                }
                // Prices are copied into Util statics as well as displayed, and each label is
                // prefixed with the huobi_tag string.
                Util.vipyearprice = (context.rechargeItems.get(0)).getYearPrice();
                Util.viptreeprice = (context.rechargeItems.get(0)).getThreeMonthPrice();
                Util.vipmothprice = (context.rechargeItems.get(0)).getMonthPrice();
                context.oneMonthPriceText.setText(context.getText(com.meyou.pro.R.string.huobi_tag)
                        +(context.rechargeItems.get(0)).getMonthPrice()
                        );

                context.threeMonthPriceText.setText(context.getText(com.meyou.pro.R.string.huobi_tag)
                        +(context.rechargeItems.get(0)).getThreeMonthPrice()
                        );

                context.yearPriceText.setText(context.getText(com.meyou.pro.R.string.huobi_tag)
                        +(context.rechargeItems.get(0)).getYearPrice()
                );
                // Both prices must be integer strings. The three-month figure is divided by 6 with
                // integer division, so "100" gives 16; the month price is used as it is.
                int threePrice = Integer.parseInt((context.rechargeItems.get(0)).getThreeMonthPrice()) / 6;
                int onePrice = Integer.parseInt((context.rechargeItems.get(0)).getMonthPrice());
                context.monthForOneText.setText(String.format(context.getText(com.meyou.pro.R.string.vip_price_onedayofmonth).toString(), onePrice));

                context.monthForThreeText.setText(String.format(context.getText(com.meyou.pro.R.string.vip_price_onedayofseason).toString(), threePrice));
                context.monthForYearText.setText(com.meyou.pro.R.string.vip_price_onedayofyear);
                context.hideVipViews();
                // Returning here skips CloseLoadingDialog below.
                return;
            }
            break;
        default:
            return;
        }
        // Only the break statements reach this line, that is after message 213 or after a 206
        // message whose list is missing or empty.
        Util.getInstance().CloseLoadingDialog();
    }

    final ComplaintActivity context;

    VipInfoHandler(ComplaintActivity checkoutcounter)
    {
        super();
        context = checkoutcounter;
    }
}
