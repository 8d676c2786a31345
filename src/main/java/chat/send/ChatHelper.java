package chat.send;

import android.util.Log;

import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverB.openfire.infocenter.hengexa1.smack.q;
import com.net.meetu.redirect.resolverB.openfire.infocenter.hengexa1.smack.t;
import com.net.meetu.redirect.resolverB.openfire.infocenter.hengexa2.smack.ChatManager;
import com.net.meetu.redirect.resolverB.openfire.infocenter.hengexa2.smack.SmackException;
import com.net.meetu.redirect.resolverB.openfire.infocenter.hengexa2.smack.a_2;

import app.chat.db.ServerConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Process-wide chat state held in static fields and shared by every caller without locking.
 */
public class ChatHelper {

    public static org.apache.http.client.HttpClient httpClient;

    public static t         xmppConnection;
    public static ChatManager chatManager;

    /**
     * Ids start as "0", not null. headPic and serverAddress stay null until assigned.
     */
    public static String      userId    = "0";
    public static String      teamId    = "0";
    public static String      roomId    = "0";
    public static String      headPic;
    public static String      userName  = "";
    public static String      serverAddress;

    public static double latitude;
    public static double longitude;

    public static String encodeUrl(String url) {
        StringBuffer sb = new StringBuffer().append(url);
        try {
            // The UTF-8 bytes are turned back into a String with the platform default charset
            // before encoding. On failure the input comes back unchanged.
            return URLEncoder.encode(new String(sb.toString().getBytes("UTF-8")), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return url;
        }
    }

    public static String decodeUrl(String urll) {
        // Decoding failures return "" rather than the input, unlike encodeUrl.
        String newurl = "";
        try {
            String decoderString = URLDecoder.decode(urll, "UTF-8");
            newurl = new String(decoderString.toString().getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return newurl;

    }

    /**
     * Returns silently when no chat manager exists yet. The address comes from
     * ServerConfig.serverAddress, not the serverAddress field here.
     */
    public static void sendPtrMessage() {
        if (ChatHelper.chatManager == null) {
            Log.v("RET", "sendptrMessage xmppchatmanager==null");
            return;
        }
        a_2 chats = ChatHelper.chatManager.a("000000@" + ServerConfig.serverAddress, null);
        try {
            chats.a("reconnect", Util.userid + "@" + ServerConfig.serverAddress);
        } catch (SmackException.NotConnectedException e1) {
            e1.printStackTrace();
        }

    }

    public static void reconnect() {
        Log.v("RET", "reconnect");
        String logString;
        if (ChatHelper.xmppConnection != null && ChatHelper.xmppConnection.G()) {
            Log.v("RET", "reconnect isclose");
            final q connectionConfiguration = new q(ChatHelper.xmppConnection);
            try {
                Log.v("RET", "reconnect retry to connect");
                connectionConfiguration.b((Exception) null);
                // A successful retry returns here, so only failures and skipped retries reach the
                // log below.
                return;
            } catch (Exception e2) {
                logString = "reconnect e2" + e2.toString();
            }
        } else
            logString = ChatHelper.xmppConnection == null ? "reconnect xmppConnection==null" : "reconnect xmppConnection not close!!";

        Log.v("RET", logString);
    }
}
