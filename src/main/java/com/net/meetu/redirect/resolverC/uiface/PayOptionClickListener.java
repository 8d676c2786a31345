/*
 * Runs when an option in a VipCenterFragment's payment popup is chosen. The fragment's
 * selectedPayType picks the path, and the vip type comes from the constructor. Choice 0 shows a
 * short toast. Choice 1 shows a loading dialog and starts a dokypay request on a new thread that
 * reports to vipStatusHandler.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;
import android.widget.Toast;

import app.adapter.TeamRequest;
import com.net.meetu.classroot.util.Util;

class PayOptionClickListener implements View.OnClickListener {
    final VipCenterFragment f;
    final int type;
    PayOptionClickListener(VipCenterFragment fragment, int vipId) { this.f = fragment; this.type = vipId; }
    @Override
    public void onClick(View v) {

                    if(f.selectedPayType==0)
                    {

                        String giftPayUrl = Util.url+"/uiface/pay?mode=A-user-add&mode2=wxpay&userid="+Util.userid+"&type="+type+"&price=0"+"&wz="+"微信"+"&num="+"0";
                        Toast.makeText(f.context, "获取订单中...", Toast.LENGTH_SHORT).show();

                    }
                    if(f.selectedPayType==1)
                    {
                        Util.getInstance().ShowLoadingDialog(f.context);
                        f. requestType="dokypay";

                        // The parameters are the user id and the vip type as text, followed by the
                        // fixed values "0", "dk", "0", in that order.
                        String[] payParams = {Util.userid, ""+type, "0", "dk", "0"};

                        f.userInfoRequest=new TeamRequest(f.requestType,payParams,f. vipStatusHandler);
                        f.vipStatusThread=new Thread(f.userInfoRequest.taskRunner.get());
                        f.vipStatusThread.start();
                    }

                    // The popup is dismissed on every path, including when selectedPayType is
                    // neither 0 nor 1.
                    f.paymentPopup.dismiss();
                }

}
