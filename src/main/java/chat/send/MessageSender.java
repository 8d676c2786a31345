package chat.send;

import app.chat.db.ServerConfig;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;

/**
 * 直接向 userId@服务器域 发一条消息或一个带状态文字的出席
 */
public class MessageSender {

    public static void sendMessage(XMPPTCPConnection connection, String userId, String content)
            throws XMPPException, SmackException.NotConnectedException {
        ChatHelper.chatManager.createChat(userId + "@" + ServerConfig.serverDomain, null).sendMessage(content);
    }

    public static void sendPresence(XMPPTCPConnection connection, String userId, String content)
            throws XMPPException, SmackException.NotConnectedException {
        Presence presence = new Presence(Presence.Type.available);
        presence.setTo(userId + "@" + ServerConfig.serverDomain);
        presence.setStatus(content);
        connection.sendStanza(presence);
    }
}
