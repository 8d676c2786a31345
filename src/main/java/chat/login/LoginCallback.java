/*
 * Reacts to a successful XMPP login by sending the fixed text "phoneime" to a server account,
 * saving the user's id, name and picture in shared preferences, and copying them onto the
 * ImManager. The identity values are captured when the listener is built and are only used once
 * authenticated fires.
 */
package chat.login;

import android.content.SharedPreferences;

import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.chat.Chat;

import app.chat.db.ServerConfig;

/**
 * Only authenticated(XMPPConnection, boolean) acts. Every other callback is deliberately empty.
 */
class LoginCallback implements ConnectionListener {

    /**
     * Supplies the context used for preferences and receives the identity fields and logged-in
     * flag.
     */
    final ImManager manager;

    /**
     * Identity values captured at construction and written out unchanged once authentication
     * succeeds.
     */
    final String userId;
    final String userName;
    final String headPic;

    LoginCallback(ImManager manager, String userId, String userName, String headPic) {
        this.manager = manager;

        this.userId = userId;
        this.userName = userName;
        this.headPic = headPic;
    }

    @Override
    public void connectionClosed() {
    }

    @Override
    public void reconnectionSuccessful() {
    }

    @Override
    public void authenticated(XMPPConnection connection, boolean resumed) {
        // The cast fails if the connection is not a XMPPTCPConnection. This manager is the same
        // as ChatHelper.chatManager.
        ChatManager _XMPPChatManager = ChatManager.getInstanceFor((XMPPTCPConnection)connection);
        // The chat goes to the fixed "000000" local part on ServerConfig.serverAddress, and the
        // null listener means replies are not handled here.
        Chat chats = _XMPPChatManager.createChat("000000@"+ServerConfig.serverAddress, null);
        try {
            chats.sendMessage("phoneime");
        } catch (SmackException.NotConnectedException e1) {
            e1.printStackTrace();
        }
        // Mode 0 is a private preferences file, and each key is written and committed
        // synchronously in its own edit.
        SharedPreferences preference = manager.context.getSharedPreferences("acitivity", 0);
        preference.edit().putString("id", userId).commit();
        preference.edit().putString("name", userName).commit();
        preference.edit().putString("headpic", headPic).commit();
        manager.userId = userId;
        manager.userName = userName;
        manager.headPic = headPic;
        // The flag is set only after all three identity fields have been assigned.
        manager.loggedIn = true;
    }

    @Override
    public void connected(XMPPConnection connection) {
    }

    @Override
    public void connectionClosedOnError(Exception ex) {
    }

    @Override
    public void reconnectionFailed(Exception ex) {
    }

    @Override
    public void reconnectingIn(int seconds) {
    }

}
