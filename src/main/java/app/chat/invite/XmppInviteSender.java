/*
 * Sends call invites and chat grab or ask requests over XMPP, and records invites locally. Each
 * public send writes the payload into the shared message field, and for grab and ask also writes
 * the target into toUser. It then starts a new Thread running an InviteSendTask, which copies both
 * values in its constructor, so those fields must be set before the task is made. The task calls
 * sendChatMessage, which opens a chat through ChatHelper's chat manager. Payloads are '卍'-joined
 * strings from buildInviteContent or buildAskContent. sendInvite and sendInviteAt also write to a
 * MessageStore keyed by the toUser held at construction.
 */
package app.chat.invite;

import android.content.Context;

import chat.send.ChatHelper;

import app.chat.db.ServerConfig;
import app.chat.store.MessageStore;

import com.net.meetu.classroot.util.Util;
import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.SmackException;

import java.text.SimpleDateFormat;
import java.util.Date;

public class XmppInviteSender implements InviteSender {
    private Context context;
    private String headPic;
    private String nickName;
    private String peerName;
    private MessageStore messageStore;
    private SimpleDateFormat dateFormat;
    String toUser;
    private String fromUser;
    private String userId;
    String message;

    public XmppInviteSender() {
        this.initFields();
    }

    /**
     * toReg becomes toUser, the default recipient, and nickName becomes peerName, the session's
     * display name; initFields must run after these assignments because the MessageStore is built
     * from context and toUser.
     */
    public XmppInviteSender(Context context, String toReg, String fromUser, String nickName) {
        this.toUser = toReg;
        this.fromUser = fromUser;
        this.peerName = nickName;
        this.context = context;
        this.initFields();
    }

    /**
     * Copies own user id, avatar and nickname from Util's static fields once, so later changes
     * there are not seen by this sender.
     */
    private void initFields() {
        this.userId = Util.userid;
        this.headPic = Util.headpic;
        this.nickName = Util.nickname;
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The store receives the toUser string as it stands now; sendGrabChat and sendAskForChat
        // later reassign the field, but the store keeps the value it was given.
        this.messageStore = new MessageStore(context, toUser);
    }

    /**
     * The third argument is the recipient's user name despite its name, since InviteSendTask
     * passes toUser; for u42 the chat is opened with u42@ followed by ServerConfig.serverDomain.
     */
    void sendChatMessage(XMPPTCPConnection xmppConnection,
                         String message, String fromUser) throws SmackException.NotConnectedException {
        if (xmppConnection != null) {
            xmppConnection.isConnected();
        }
        ChatManager cmg = ChatHelper.chatManager;
        String xuserreg = fromUser + "@" + ServerConfig.serverDomain;
        Chat chat;
        // The chat is created with a null listener; when createChat returns null, nothing is sent
        // and no error reaches the caller.
        chat = cmg.createChat(xuserreg, null);
        if (chat != null) {
            chat.sendMessage(message);
        }
    }

    @Override
    public void sendNothing(String reg) {
    }

    @Override
    public void sendInvite(String loc, String video) {
        String content_string;
        // Any value other than the exact literal 视频, including null, selects the voice-invite
        // text, and the same test later picks the session label.
        if ("视频".equals(video)) {
            content_string = "发出一个视频邀请";
        } else {
            content_string = "发出一个语音邀请";
        }

        // The invite is saved locally and message set before the task is made, because
        // InviteSendTask copies message in its constructor; the session summary is written after
        // the thread starts, so it does not wait for the network send.
        this.messageStore.saveMessage(content_string, "reward_anchor");
        this.message = this.buildInviteContent(content_string, "reward_anchor");
        (new Thread(new InviteSendTask(this))).start();
        if ("视频".equals(video)) {
            this.messageStore.saveSession("reward_anchor", "[视频邀请]", this.peerName, this.fromUser);
        } else {
            this.messageStore.saveSession("reward_anchor", "[语音邀请]", this.peerName, this.fromUser);
        }

    }

    @Override
    public void sendInviteAt(String content, String timestamp, long msgId) {
        // Stores content with its date taken from msgId read as epoch milliseconds, and timestamp
        // kept as-is in the record; unlike saveMessage, no broadcast follows.
        this.messageStore.saveDelayedMessage(content, "chat_text", timestamp, msgId);
        this.message = this.buildInviteContent(content, "chat_text");
        this.messageStore.saveSession("chat_text", content, this.peerName, this.fromUser);
    }

    @Override
    public void sendGrabChat(String chatId, String giftValue, String targetUserId) {
        // toUser is set before the task is made, so the task addresses targetUserId; the change
        // stays in place and also becomes the recipient of later sends from this object.
        this.toUser = targetUserId;
        // For chatId c7 and giftValue 20 the payload starts with c7:20卍grab_chat卍, followed by
        // time, nickname and avatar; nothing is written to the local store.
        this.message = this.buildInviteContent(chatId + ":" + giftValue, "grab_chat");
        (new Thread(new InviteSendTask(this))).start();
    }

    // Fields are joined with '卍': content, type, time, own nickname, own avatar.
    protected String buildInviteContent(String content, String giftId) {
        // For content 发出一个语音邀请 and type reward_anchor the result is that text, then
        // 卍reward_anchor卍, the time formatted at this call, then nickname and avatar.
        return content + "卍" + giftId + "卍"
                + this.dateFormat.format(new Date()) + "卍"
                + this.nickName + "卍" + this.headPic;
    }

    @Override
    public void sendAskForChat(String chatId, String giftValue, String targetUserId) {
        // Same order as sendGrabChat (toUser first, then message, then the task), but the payload
        // uses the ask layout.
        this.toUser = targetUserId;
        this.message = this.buildAskContent(chatId + ":" + giftValue, "ask_for_chat");
        (new Thread(new InviteSendTask(this))).start();
    }

    // Same layout as buildInviteContent, followed by the own user id.
    protected String buildAskContent(String content, String giftId) {
        // With six fields instead of five, a reader splitting on '卍' finds the sender's own user
        // id last.
        return content + "卍" + giftId + "卍"
                + this.dateFormat.format(new Date()) + "卍"
                + this.nickName + "卍" + this.headPic + "卍" + this.userId;
    }
}
