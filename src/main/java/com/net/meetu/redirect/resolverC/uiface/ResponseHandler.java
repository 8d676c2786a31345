/*
 * Handler that applies server replies to a VipCenterFragment, choosing the action by message code.
 * Code 206 carries a list of SettingsData; its first entry fills the VIP status, remaining days,
 * nickname, photo and three plan prices, and then hideVipViews is called. Code 213 carries a JSON
 * string, and the Util loading dialog is closed whatever the outcome of parsing. Other codes are
 * ignored.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverC.getset.SettingsData;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 网路请求处理分发
 */
class ResponseHandler extends Handler {
    final VipCenterFragment personalPage;

    ResponseHandler(VipCenterFragment outer) {
        personalPage = outer;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 206:{
                personalPage.vipItemList = (ArrayList<SettingsData>) msg.obj;
                // A null or empty list leaves every view as it was.
                if(personalPage.vipItemList==null||personalPage.vipItemList.isEmpty()){
                    return ;
                }

                // Only the first entry is read. isVip "0" shows the non-VIP text and hides the
                // badge with INVISIBLE, which keeps its layout space.
                if("0".equals(personalPage.vipItemList.get(0).getIsVip())){
                    personalPage.vip2Text.setVisibility(View.GONE);
                    personalPage.vip1Text.setVisibility(View.VISIBLE);
                    personalPage.vipImage.setVisibility(View.INVISIBLE);
                }
                // Runs after the isVip check, so a positive day count overrides it. The value must
                // be the text "null" or an integer string, because parseInt throws on anything
                // else; zero or negative days change nothing.
                if(!personalPage.vipItemList.get(0).getVipDays().toString().equals("null")){
                    int day=Integer.parseInt(personalPage.vipItemList.get(0).getVipDays().toString());
                    if(day>0){
                        personalPage.vip2Text.setVisibility(View.VISIBLE);
                        personalPage.vip2Text.setText("VIP特权剩余："+day+"天");
                        personalPage.vip1Text.setVisibility(View.GONE);
                        personalPage.vipImage.setVisibility(View.VISIBLE);
                        Util.vip="1";
                    }
                }
                
                String b = personalPage.vipItemList.get(0).getNickname().toString();
                // Names longer than 8 characters are cut to their first 8, for example
                // "abcdefghij" becomes "abcdefgh".
                if(b.length()>8){
                	String subB = b.substring(0, 8);
                	personalPage.usernameText.setText(subB);
                }else{
                	personalPage.usernameText.setText(personalPage.vipItemList.get(0).getNickname());
                }
                
                // Photos without "http" get the same server head-picture prefix that the fragment
                // uses for other images.
                if(personalPage.vipItemList.get(0).getUserPhoto().toString().contains("http")){
                    ImageLoader.getInstance().displayImage(personalPage.vipItemList.get(0).getUserPhoto().toString(), personalPage.userPhoto, personalPage.imageOptions);
                    LogDetect.b(LogDetect.DataType.specialType,"se_special_user: ", "s");
                }else{
                    ImageLoader.getInstance().displayImage( "http://"+ Util.serverIP +":8090/img/imgheadpic/"+personalPage.vipItemList.get(0).getUserPhoto().toString().toString(), personalPage.userPhoto, personalPage.imageOptions);
                    LogDetect.b(LogDetect.DataType.specialType,"se_special_user: ",personalPage.vipItemList.get(0).getUserPhoto().toString().toString());
                }

                // 套餐价格: the three plan rows show the server's prices.
                SettingsData plan = personalPage.vipItemList.get(0);
                // Each price is shown after the huobi_tag string resource, and concatenation turns
                // the returned CharSequence into plain text.
                personalPage.valueYearText.setText(personalPage.getText(R.string.huobi_tag) + plan.getYearPrice());
                personalPage.valueJiText.setText(personalPage.getText(R.string.huobi_tag) + plan.getThreeMonthPrice());
                personalPage.valueYueText.setText(personalPage.getText(R.string.huobi_tag) + plan.getMonthPrice());
                personalPage.hideVipViews();
                break;
            }
            case 213: {
                String juc_result = (String) msg.obj;
                // Any exception while parsing is swallowed, so the loading dialog below is always
                // closed.
                try {
                    JSONObject jsonObject = JSON.parseObject(juc_result);
                    if (jsonObject.getIntValue("code") == 200) {
                        String mid = jsonObject.getString("mid");
                        String orderid = jsonObject.getString("orderid");
                        double amount = jsonObject.getDouble("amount");
                        String token = jsonObject.getString("token");
                    }
                } catch (Exception e) {
                }
                Util.getInstance().CloseLoadingDialog();
                break;
            }
        }
    }
}
