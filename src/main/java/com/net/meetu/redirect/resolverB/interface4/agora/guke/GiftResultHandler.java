/*
 * Handles the server reply to a gift request. Only messages with what == 9 are read: their obj is
 * parsed as JSON, and the "success" field picks the outcome. On "1" it marks the stored chat
 * record for the target user, sends a gift chat message and shows a success toast. "0"
 * (insufficient balance) and "2" (gift error) only show a toast.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.net.meetu.classroot.interface4.LogDetect;

import app.chat.db.MessageDao;
import app.chat.send.XmppMessageSender;

import org.json.JSONException;
import org.json.JSONObject;

class GiftResultHandler extends Handler {

    final VoiceCallFragment owner;

    GiftResultHandler(VoiceCallFragment fragment) {
        owner = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 9) {
            String resp = (String) msg.obj;
            LogDetect.log("01205", " 赠送礼物反馈消息 " + resp);
            try {
                JSONObject jsonObject = new JSONObject(resp);
                // getString throws JSONException when "success" is missing, which lands in the
                // catch below; a value other than "1", "0" or "2" matches no case and shows
                // nothing.
                switch (jsonObject.getString("success")) {
                    case "1":
                        //赠送成功：更新已送状态，再发送礼物消息
                        MessageDao dao = new MessageDao(owner.getActivity());
                        // The target user id is turned into a string by concatenating it with an
                        // empty string before the record update.
                        dao.updateBak1(owner.targetUserId + "");

                        XmppMessageSender xmppMessageSender = new XmppMessageSender(owner.getActivity(), owner.callInfo.getUrl(), owner.callInfo.getName(), owner.callInfo.getDescription());
                        // Rebuilds the first four comma-separated fields of giftInfo, so
                        // "a,b,c,d,e" yields "a,b,c,d"; giftInfo needs at least four fields, or
                        // split(",")[3] throws ArrayIndexOutOfBoundsException.
                        xmppMessageSender.sendGift(owner.giftInfo.split(",")[0] + "," + owner.giftInfo.split(",")[1] + "," + owner.giftInfo.split(",")[2] + "," + owner.giftInfo.split(",")[3], "msg_send_gift");
                        Toast.makeText(owner.getActivity(), "赠送成功！", Toast.LENGTH_LONG).show();
                        break;
                    case "0":
                        //金额不足
                        Toast.makeText(owner.getActivity(), "余额不足!", Toast.LENGTH_LONG).show();
                        break;
                    case "2":
                        //赠送异常
                        Toast.makeText(owner.getActivity(), "赠送异常！", Toast.LENGTH_LONG).show();
                        break;
                }
            } catch (JSONException e) {
                // A reply that cannot be parsed is only printed, so the user sees no toast at all.
                e.printStackTrace();
            }
        }
    }
}
