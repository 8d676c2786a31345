package chat.login;

import android.content.Context;

import app.chat.db.ServerConfig;
import chat.send.ChatHelper;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.json.JSONObject;

/**
 * 即时通讯（XMPP）登录：账号是用户 id，密码同 id。登录后 ChatHelper 持有连接和会话管理器，
 * 每个会话挂上 ChatNotifier，并发送自己的资料。
 */
public class ImManager {

    Context context;
    String userId;
    String userName;
    String headPic;
    String session;
    boolean loggedIn = false;

    public void login(JSONObject user, Context context) {
        this.context = context;
        final String id = user.optString("id");
        final String name = user.optString("nickname");
        final String photo = user.optString("photo");
        new Thread(new Runnable() {
            @Override
            public void run() {
                connect(id, name, photo);
            }
        }).start();
    }

    public void a(JSONObject user, Context context) {
        login(user, context);
    }

    void connect(String id, String name, String photo) {
        try {
            XMPPTCPConnectionConfiguration config = XMPPTCPConnectionConfiguration.builder()
                    .setHost(Util.serverIP)
                    .setPort(5222)
                    .setServiceName(ServerConfig.serverDomain)
                    .setUsernameAndPassword(id, id)
                    .setResource("android")
                    .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                    .build();
            XMPPTCPConnection connection = new XMPPTCPConnection(config);
            connection.addConnectionListener(new LoginCallback(this, id, name, photo));
            ChatHelper.xmppConnection = connection;
            ChatHelper.chatManager = ChatManager.getInstanceFor(connection);
            ChatHelper.chatManager.addChatListener(new SessionListener(this));
            new SessionSaveTask(this, id, name, photo).run();
            connection.connect();
            connection.login();
            new Thread(new ProfileSendTask(this, id)).start();
        } catch (Exception e) {
            LogDetect.log(LogDetect.DataType.exceptionType, "ImManager login: ", e);
        }
    }

    //记下当前登录的用户，资料以 卍 连接：昵称卍头像
    void saveSession(String userId, String userName, String headPic) {
        ChatHelper.userId = userId;
        ChatHelper.userName = userName;
        ChatHelper.headPic = headPic;
        ChatHelper.serverAddress = ServerConfig.serverAddress;
        session = userName + "\u534d" + headPic;
    }

    //上线，状态里带上资料
    void sendProfile(XMPPTCPConnection connection, String userId, String session) throws SmackException.NotConnectedException {
        Presence presence = new Presence(Presence.Type.available);
        presence.setStatus(session);
        connection.sendStanza(presence);
        LogDetect.log(LogDetect.DataType.specialType, "ImManager profile: ", userId);
    }

    public void disconnect() {
        loggedIn = false;
        if (ChatHelper.xmppConnection != null) {
            ChatHelper.xmppConnection.disconnect();
        }
    }

    public void logout() {
        disconnect();
        ChatHelper.xmppConnection = null;
        ChatHelper.chatManager = null;
    }
}
