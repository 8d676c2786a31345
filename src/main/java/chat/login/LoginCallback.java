package chat.login;

import android.content.SharedPreferences;

import com.net.meetu.redirect.resolverB.openfire.infocenter.hengexa1.smack.f_2;
import com.net.meetu.redirect.resolverB.openfire.infocenter.hengexa1.smack.t;
import com.net.meetu.redirect.resolverB.openfire.infocenter.hengexa2.smack.ChatManager;
import com.net.meetu.redirect.resolverB.openfire.infocenter.hengexa2.smack.SmackException;
import com.net.meetu.redirect.resolverB.openfire.infocenter.hengexa2.smack.XMPPConnection;
import com.net.meetu.redirect.resolverB.openfire.infocenter.hengexa2.smack.a_2;

import app.chat.db.ServerConfig;

/**
 * Only a(XMPPConnection) acts. Every other callback is deliberately empty.
 */
class LoginCallback implements f_2 {

    final ImManager manager;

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
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public void a(XMPPConnection connection) {
        // The cast fails if the connection is not a t. This manager is separate from
        // ChatHelper.chatManager.
        ChatManager _XMPPChatManager = new ChatManager((t)connection);
        a_2 chats = _XMPPChatManager.a("000000@"+ServerConfig.serverAddress, null);
        try {
            // A failed send is only logged. Preferences and fields below are still written.
            chats.a("phoneime", userId + "@" + ServerConfig.serverAddress);
        } catch (SmackException.NotConnectedException e1) {
            e1.printStackTrace();
        }
        // The file name must match every reader exactly, including its spelling. Mode 0 keeps it
        // private to the app.
        SharedPreferences preference = manager.context.getSharedPreferences("acitivity", 0);
        // Each key is committed on its own, so an interrupted run can leave only some keys
        // written.
        preference.edit().putString("id", userId).commit();
        preference.edit().putString("name", userName).commit();
        preference.edit().putString("headpic", headPic).commit();
        manager.userId = userId;
        manager.userName = userName;
        manager.headPic = headPic;
        // Set last, after the profile fields are stored.
        manager.loggedIn = true;
    }

    @Override
    public void b(XMPPConnection connection) {
    }

    @Override
    public void a(Exception ex) {
    }

    @Override
    public void b(Exception ex) {
    }

    @Override
    public void a(int seconds) {
    }

}
