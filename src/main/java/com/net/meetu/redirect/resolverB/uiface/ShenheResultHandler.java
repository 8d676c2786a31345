/*
 * Processes results posted to the renzheng_shenhe_01182 screen on the handler's thread. Message
 * 207 carries a list whose first ProfileBean supplies seven profile strings stored on the
 * activity, after which the completion count and status labels are refreshed. Message 208 carries
 * a JSON string whose "success" field picks the submission toast, after which the screen closes.
 * Other message codes are ignored.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import app.data.model.ProfileBean;

import com.net.meetu.classroot.interface4.LogDetect;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class ShenheResultHandler extends Handler {

    final renzheng_shenhe_01182 shenheActivity;

    ShenheResultHandler(renzheng_shenhe_01182 shenheActivity) {
        super();
        this.shenheActivity = shenheActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch(message.what) {
            case 207:
                // The list must hold at least one item, since item 0 is read seven times, and each
                // attribute must be non-null for its toString call.
                this.shenheActivity.items = (ArrayList) message.obj;
                shenheActivity.photoUrl = ((ProfileBean) this.shenheActivity.items.get(0)).getAttrS().toString();
                shenheActivity.ageText = ((ProfileBean) this.shenheActivity.items.get(0)).getAttrE().toString();
                shenheActivity.signatureText = ((ProfileBean) this.shenheActivity.items.get(0)).getAttrC().toString();
                shenheActivity.cityText = ((ProfileBean) this.shenheActivity.items.get(0)).getAttrT().toString();
                shenheActivity.nicknameText = ((ProfileBean) this.shenheActivity.items.get(0)).getAttrB().toString();
                shenheActivity.albumPath = ((ProfileBean) this.shenheActivity.items.get(0)).getAttrR().toString();
                shenheActivity.pendingText = ((ProfileBean) this.shenheActivity.items.get(0)).getAttrD().toString();
                // The count is taken only after all seven fields are assigned; for example, a
                // result of 5 makes the label read 完善个人资料（5/7).
                int mark = this.shenheActivity.countCompletedFields();
                this.shenheActivity.profileProgressText.setText("完善个人资料（" + mark + "/7)");
                // Only a full 7 of 7 shows 已完成; any lower count shows 未完成.
                if(mark == 7) {
                    this.shenheActivity.profileStatusText.setText("已完成");
                } else {
                    this.shenheActivity.profileStatusText.setText("未完成");
                }

                // The album label is checked separately: an empty album path sets it to 未完成, and a
                // non-empty path leaves it as it was.
                if("".equals(this.shenheActivity.albumPath)) {
                    this.shenheActivity.albumStatusText.setText("未完成");
                }
                break;
            case 208:
                this.shenheActivity.resultString = (String) message.obj;

                try {
                    // A string that is not valid JSON, or one with no "success" key, throws
                    // JSONException before any toast or finish, so the screen stays open.
                    this.shenheActivity.extraJson = new JSONObject(this.shenheActivity.resultString);
                    LogDetect.b(LogDetect.DataType.specialType, "-01076==：",
                                this.shenheActivity.extraJson);
                    // The same "success" value is also kept on the activity, alongside the local
                    // copy used for the check below.
                    shenheActivity.placeholderText = this.shenheActivity.extraJson.getString("success");
                    String success = this.shenheActivity.extraJson.getString("success");
                    LogDetect.b(LogDetect.DataType.basicType, "01182", "女神认证测试成功");
                    // Only the exact string "1" counts as success; the screen finishes after
                    // either toast.
                    if(success.equals("1")) {
                        Toast.makeText(shenheActivity, "女神认证提交成功", Toast.LENGTH_LONG).show();
                        LogDetect.b(LogDetect.DataType.basicType, "01182", "女神认证提交成功");
                    } else {
                        LogDetect.b(LogDetect.DataType.basicType, "01182", "女神认证提交失败");
                        Toast.makeText(shenheActivity, "女神认证提交失败", Toast.LENGTH_LONG).show();
                    }

                    this.shenheActivity.finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
        }

    }
}
