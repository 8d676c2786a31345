/*
 * Handles the server's reply to a gift request on this handler's thread. Only messages with what 9
 * are read, and their obj must be a JSON string whose "success" field picks the outcome. On
 * success the gift id is marked in the local MessageDao store and the gift is resent as an XMPP
 * chat message before a toast; the other outcomes only show a toast.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import app.chat.db.MessageDao;
import app.chat.send.XmppMessageSender;

import com.net.meetu.classroot.interface4.LogDetect;

import org.json.JSONException;
import org.json.JSONObject;

class GiftResponseHandler extends Handler {
    final VideoCallFragment owner;

    public void handleMessage(Message msg) {
        Toast toast;
        // Messages with any other what value are ignored without a toast.
        if (msg.what == 9) {
            String str = (String) msg.obj;
            LogDetect.log("01205", " 赠送礼物反馈消息 " + str);
            try {
                JSONObject ChatObject = new JSONObject(str);
                String ifSuccess = ChatObject.getString("success");
                int intIfSuccess = -1;
                // Maps the text "0", "1" or "2" to an int; any other value leaves -1, which
                // matches no case below, so nothing is shown.
                switch (ifSuccess) {
                    case "0":
                        intIfSuccess = 0;
                        break;
                    case "1":
                        intIfSuccess = 1;
                        break;
                    case "2":
                        intIfSuccess = 2;
                        break;
                    default:
                        break;
                }
                switch (intIfSuccess) {
                    case 1:
                        (new MessageDao(owner.getActivity())).updateBak1("" + owner.giftId);
                        XmppMessageSender chatTool = new XmppMessageSender(owner.getActivity(), owner.callInfoProvider.getUrl(), owner.callInfoProvider.getName(), owner.callInfoProvider.getDescription());
                        // Only the first four comma-separated fields of giftInfo are resent; e.g.
                        // "a,b,c,d,e" sends "a,b,c,d". With fewer than four fields the index
                        // throws ArrayIndexOutOfBoundsException, which the JSONException catch
                        // does not handle.
                        chatTool.sendGift(owner.giftInfo.split(",")[0] + "," + owner.giftInfo.split(",")[1] + "," + owner.giftInfo.split(",")[2] + "," + owner.giftInfo.split(",")[3], "msg_send_gift");
                        toast = Toast.makeText(owner.getActivity(), "赠送成功！", Toast.LENGTH_LONG);
                        toast.show();
                        break;
                    case 0:
                        toast = Toast.makeText(owner.getActivity(), "余额不足!", Toast.LENGTH_LONG);
                        toast.show();
                        break;
                    case 2:
                        toast = Toast.makeText(owner.getActivity(), "赠送异常！", Toast.LENGTH_LONG);
                        toast.show();
                        break;
                }

            } catch (JSONException e11) {
                e11.printStackTrace();
            }
        }

    }

    GiftResponseHandler(VideoCallFragment owner) {
        this.owner = owner;
    }
}
