/*
 * Implements OverlayControls for rejected calls. reportEvent sends a rejection notice over XMPP,
 * sendChat and sendEmote set OnlineHostFragment.pageFlag to 1, and the other setters do nothing.
 */
package app.call.ui;

import android.content.Context;

import app.chat.send.XmppMessageSender;
import app.player.listener.OverlayControls;
import com.net.meetu.redirect.resolverA.uiface.OnlineHostFragment;

public class RejectNoticeHandler implements OverlayControls {

    private Context context;

    public RejectNoticeHandler(Context contextParam) {
        this.context = contextParam;
    }

    @Override
    public void reportEvent(int countdown, int callType, String sender,
                          String receiver, String note) {
        String typeLabel, message;
        // sender, note and receiver fill the XmppMessageSender constructor slots in that order.
        XmppMessageSender xmppMessage = new XmppMessageSender(
                context, sender, note, receiver);
        // Both texts end with the "@!@@" separator and the call kind; every callType other than 1
        // is sent as voice.
        if (callType == 1) {
            message = "已拒绝" + "@!@@"
                    + "视频";
            typeLabel = "已拒接" + "@!@@"
                    + "视频";
        } else {
            message = "已拒绝" + "@!@@"
                    + "语音";
            typeLabel = "已拒接" + "@!@@"
                    + "语音";
        }
        // message and typeLabel word the same rejection differently and are passed as the two
        // arguments of sendText.
        xmppMessage.sendText(message, typeLabel);
    }

    @Override
    public void sendChat(int manager, String id, int addiContact) {
        OnlineHostFragment.pageFlag = 1;
    }

    @Override
    public void setLevel(int param) {
    }

    @Override
    public void sendEmote(int error, String paramString, int shapeType) {
        OnlineHostFragment.pageFlag = 1;
    }

    @Override
    public void setMode(int error) {}

    @Override
    public void setSpeed(int error) {}

    @Override
    public void setTheme(int error) {}

    @Override
    public void setSize(int error) {
    }

    @Override
    public void setStyle(int error) {}

    @Override
    public void setGravity(int error) {}

    @Override
    public void setColor(int error) {}

    @Override
    public void setAlpha(int error) {}
}
