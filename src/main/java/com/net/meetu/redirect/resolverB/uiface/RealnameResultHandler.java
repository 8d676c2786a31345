/*
 * Handler for the goddess verification screen's server replies. Code 206 carries the audit query.
 * An approved first record sets Util.isrealname and Util.iszhubo to "1" and closes the screen. Any
 * other state schedules RealnameStatusRunnable 500 ms later to show the waiting or rejected popup.
 * Code 209 stores the submit reply and its "success" value on the owner.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverC.getset.AccountData;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class RealnameResultHandler extends Handler {
    RealnameResultHandler(renzheng_nvshen_01182 owner) {
        this.owner=owner;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {

            case 206://认证查询
                ArrayList<AccountData> accountDatas = ( ArrayList<AccountData>) msg.obj;

                // A null or empty list is ignored, so neither a toast nor a popup appears.
                if(accountDatas != null && !accountDatas.isEmpty()) {

                    //1认证通过
                    if("1".equals(accountDatas.get(0).getAuditState())) {
                        Toast.makeText(owner, "恭喜您，女神认证已通过", Toast.LENGTH_SHORT).show();
                        Util.isrealname="1";
                        Util.iszhubo="1";
                        owner.finish();

                    } else {
                        new Handler().postDelayed( new RealnameStatusRunnable(this), 500);
                    }

                }

                break;

            // This is the last case, so it needs no break. A reply that is not JSON, or that lacks
            // "success", still stores status but leaves auditState unchanged.
            case 209://提交认证

                owner.status=(String)msg.obj;
                try {
                    owner. resultJson = new JSONObject(owner.status);
                    LogDetect.b(LogDetect.DataType.specialType,"-01076==：",owner.resultJson);
                    owner.auditState=owner.resultJson.getString("success");
                    LogDetect.b(LogDetect.DataType.basicType,"result",owner.auditState);
                    LogDetect.b(LogDetect.DataType.basicType,"01182","申请成功");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

        }
    }
    final renzheng_nvshen_01182 owner;
}
