/*
 * Sends one-to-one chat messages of several kinds over XMPP and mirrors each into a local
 * MessageStore. Most sends save the raw value locally, build a '卍'-joined payload into the shared
 * message field, and start a new Thread running a SendTask that copies that field. Each then
 * updates the session summary. SendTask addresses fromUser, which here holds the peer, and calls
 * sendChatMessage, which goes through ChatHelper's chat manager. sendVoice also reads and
 * Base64-encodes a file, and returns before sending if that read fails.
 */
package app.chat.send;

import android.content.Context;
import android.util.Log;

import chat.send.ChatHelper;

import app.chat.db.ServerConfig;
import app.chat.store.MessageStore;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverB.openfire.infocenter.hengexa2.smack.util.FileUtil;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.util.stringencoder.Base64;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class XmppMessageSender implements MessageSender {
    private Context context;
    private String headPic;
    private String nickName;
    private String peerName;
    private MessageStore messageStore;
    private SimpleDateFormat dateFormat;
    String fromUser;
    private String toUser;
    private String userId;
    /**
     * Each send's SendTask takes this when it is made, so it must be set before.
     */
    String message;

    private XmppMessageSender() {
    }

    /**
     * The user arguments swap names: toReg is stored as fromUser, the peer that SendTask addresses
     * and that keys the MessageStore, while the fromUser argument is stored as toUser and only
     * passed as saveSession's last argument.
     */
    public XmppMessageSender(Context context, String toReg, String fromUser, String nickName) {
        this.fromUser = toReg;
        this.toUser = fromUser;
        this.peerName = nickName;
        this.context = context;
        this.initFields();
    }

    /**
     * Own id, nickname and avatar are copied from Util's static fields once, so payloads carry the
     * values current at construction.
     */
    private void initFields() {
        this.userId = Util.userid;
        this.nickName = Util.nickname;
        this.headPic = Util.headpic;
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.messageStore = new MessageStore(context, fromUser);
    }

    void sendChatMessage(XMPPTCPConnection xmppConnection,
                         String message, String fromUser) throws SmackException.NotConnectedException {
        // A missing or disconnected connection is only logged and the method carries on; Smack's
        // sendMessage may then throw NotConnectedException, which SendTask catches and prints.
        if (xmppConnection == null || !xmppConnection.isConnected()) {
            Log.v("PAOPAO", "sendMessage  XMPPConnection Disconnect you=" + fromUser + ";content=" + message);
        }
        LogDetect.send(LogDetect.DataType.basicType, "Utils.xmppchatmanager", ChatHelper.chatManager);
        ChatManager cmg = ChatHelper.chatManager;
        // Without a chat manager nothing can be sent, so it returns after logging.
        if (cmg == null) {
            Log.v("PAOPAO", "sendMessage  chatmanager==null you=" + fromUser + ";content=" + message);
            return;
        }
        LogDetect.send(LogDetect.DataType.basicType, "chatmanager", cmg);
        // For fromUser u42 the chat is opened with u42@ followed by ServerConfig.serverDomain,
        // with a null message listener.
        String xuserreg = fromUser + "@" + ServerConfig.serverDomain;
        Chat chat = cmg.createChat(xuserreg, null);
        LogDetect.send(LogDetect.DataType.basicType, "chat", chat);
        if (chat != null) {
            // The message goes out only when Util.getInstance().IsKeFuUid accepts this user name;
            // otherwise it is logged and dropped, and no error reaches the caller.
            if (Util.getInstance().IsKeFuUid(fromUser)) {
                chat.sendMessage(message);
            } else {
                Log.v("PAOPAO", "sendMessage  no IsKeFuUid  you=" + fromUser + ";content=" + message + "");
            }
        } else {
            Log.v("PAOPAO", "sendMessage  chat != null you=" + fromUser + ";content=" + message + "");
        }
    }

    @Override
    public void sendVoice(String loc) {
        // loc must have the form path:suffix with at least one ':', or parts[1] is out of range;
        // the raw loc is stored before the file is read, so a failed read leaves a local message
        // with no send and no session update.
        this.messageStore.saveMessage(loc, "msg_type_voice");
        String[] parts = loc.split(":");
        String[] suffixParts = parts[0].split("\\.");
        String content;
        try {
            // For loc /sdcard/a.amr:3 the payload is the Base64 of a.amr's bytes, then
            // 卍msg_type_voice卍, the time, a.amr:3, nickname and avatar; a path that itself holds
            // ':' is cut at its first colon.
            content = Base64.encodeToString(FileUtil.readBytes(new File(parts[0])))
                + "卍msg_type_voice卍"
                + this.dateFormat.format(new Date()) + "卍" + new File(parts[0]).getName() + ":" + parts[1] + "卍" + this.nickName + "卍" + this.headPic;
        } catch (IOException e) {
            LogDetect.send(LogDetect.DataType.exceptionType, "msg_type_voice: ", e);
            return;
        }
        this.message = content;
        (new Thread(new SendTask(this))).start();
        // The summary is the voice_txt string resource in brackets, read through context, which
        // therefore must not be null here.
        this.messageStore.saveSession("chat_text", "["
                + this.context.getResources().getString(R.string.voice_txt) + "]",
                this.peerName, this.toUser);
    }

    @Override
    public void sendGift(String giftId, String msgType) {
        // The local record keeps the bare giftId, while the peer gets it wrapped by buildContent
        // with msgType as the type field.
        this.messageStore.saveMessage(giftId, msgType);
        this.message = this.buildContent(giftId, msgType);
        (new Thread(new SendTask(this))).start();
        // Only msgType msg_send_gift gets the bracketed gift_foryou resource label; every other
        // type gets the fixed 求赏礼物 label.
        if ("msg_send_gift".equals(msgType)) {
            this.messageStore.saveSession("chat_text", "["
                    + this.context.getResources().getString(R.string.gift_foryou) + "]",
                    this.peerName, this.toUser);
        } else {
            this.messageStore.saveSession("chat_text", "[求赏礼物]", this.peerName, this.toUser);
        }

    }

    @Override
    public void sendVideo(String videoUrl, String videoType, String selectedPay) {
        this.messageStore.saveMessage(videoUrl, "msg_type_video");
        // A videoType of exactly 免费 is sent as price 0 and any other value is sent unchanged;
        // videoType must not be null. Example: url u, 免费 and pay p give u$$0$$p卍msg_type_video卍,
        // then time, nickname and avatar.
        String feeValue = videoType.equals("免费") ? "0" : videoType;
        this.message = videoUrl + "$$" + feeValue + "$$" + selectedPay + "卍"
                + "msg_type_video" + "卍" + this.dateFormat.format(new Date())
                + "卍" + this.nickName + "卍" + this.headPic;
        (new Thread(new SendTask(this))).start();
        // Unlike the other sends, the session type here is msg_type_video rather than chat_text.
        this.messageStore.saveSession("msg_type_video", "[视频]", this.peerName, this.toUser);
    }

    @Override
    public void sendSecret(String text) {
        this.messageStore.saveMessage(text, "msg_sxpay_text");
        // Secret text keeps the plain five-field layout and is told apart only by the
        // msg_sxpay_text type field.
        this.message = this.buildContent(text, "msg_sxpay_text");
        (new Thread(new SendTask(this))).start();
        this.messageStore.saveSession("chat_text", "查看私密消息", this.peerName, this.toUser);
    }

    @Override
    public void sendImage(String location, String video) {
        this.messageStore.saveMessage(location, "msg_type_imgUrl");
        // Same free-to-zero mapping as sendVideo, but only location and fee are joined with $$, so
        // a free image gives location$$0.
        String feeValue = video.equals("免费") ? "0" : video;
        this.message = location + "$$" + feeValue + "卍" + "msg_type_imgUrl" + "卍"
                + this.dateFormat.format(new Date()) + "卍"
                + this.dateFormat.format(new Date()) + "卍"
                + this.nickName + "卍" + this.headPic;
        (new Thread(new SendTask(this))).start();
        this.messageStore.saveSession("chat_text", "["
                + this.context.getResources().getString(R.string.image_txt) + "]",
                this.peerName, this.toUser);
    }

    @Override
    public void sendGiftNotice(String giftName) {
        // The local record and the payload carry the same sentence, built from own nickname,
        // peerName and giftName, so both sides show it as ordinary chat_text.
        this.messageStore.saveMessage(this.nickName + "给" + this.peerName + "赠送了" + giftName, "chat_text");
        this.message = this.buildGiftContent(giftName, "chat_text");
        (new Thread(new SendTask(this))).start();
        this.messageStore.saveSession("chat_text", "[礼物 信息]", this.peerName, this.toUser);
    }

    @Override
    public void sendText(String ownText, String peerText) {
        // The own side stores ownText, the peer is sent peerText: a cancelled call reads 已取消 here
        // and 未接通话 there.
        this.messageStore.saveMessage(ownText, "chat_text");
        this.message = this.buildContent(peerText, "chat_text");
        (new Thread(new SendTask(this))).start();
        this.messageStore.saveSession("chat_text", ownText, this.peerName, this.toUser);
    }

    // Fields are joined with '卍': content, type, time, own nickname, own avatar.
    protected String buildContent(String content, String msgType) {
        // Example: content hi and type chat_text give hi卍chat_text卍, the current time, then own
        // nickname and avatar; no field may contain '卍', or the receiver's split positions shift.
        return content + "卍" + msgType + "卍"
                + this.dateFormat.format(new Date()) + "卍"
                + this.nickName + "卍" + this.headPic;
    }

    @Override
    public void sendEmpty(String imgurl) {
    }

    protected String buildGiftContent(String content, String msgType) {
        // Unlike buildContent, the first field is a whole sentence that puts own nickname and
        // peerName around content, not content alone.
        return this.nickName + "给" + this.peerName + "赠送了" + content
                + "卍" + msgType + "卍" + this.dateFormat.format(new Date())
                + "卍" + this.nickName + "卍" + this.headPic;
    }


    @Override
    public void sendPlainText(String text) {
        // Unlike sendText, one text is stored locally, sent to the peer and shown as the session
        // summary.
        this.messageStore.saveMessage(text, "chat_text");
        this.message = this.buildContent(text, "chat_text");
        (new Thread(new SendTask(this))).start();
        this.messageStore.saveSession("chat_text", text, this.peerName, this.toUser);
    }

    @Override
    public void sendNone(String reg) {
    }
}
