/*
 * Shared static state for the XMPP connection, its chat manager, an HTTP client, and the current
 * user's ids, name, picture and coordinates, which the send and login tasks read. It also has URL
 * encode and decode helpers that fall back instead of throwing, a routine that sends a fixed
 * "reconnect" message, and a reconnect routine. The fields are plain public statics with no
 * synchronization.
 */
package chat.send;

import android.util.Log;

import com.net.meetu.classroot.util.Util;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.chat.Chat;

import app.chat.db.ServerConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class ChatHelper {

    public static org.apache.http.client.HttpClient httpClient;

    public static XMPPTCPConnection xmppConnection;
    public static ChatManager chatManager;

    public static String      userId    = "0";
    public static String      teamId    = "0";
    public static String      roomId    = "0";
    public static String      headPic;
    public static String      userName  = "";
    public static String      serverAddress;

    public static double latitude;
    public static double longitude;

    /**
     * Percent-encodes the text as UTF-8, so "a b&c" becomes "a+b%26c", and returns the input
     * unchanged if the encoding is unsupported.
     */
    public static String encodeUrl(String url) {
        StringBuffer sb = new StringBuffer().append(url);
        try {
            return URLEncoder.encode(new String(sb.toString().getBytes("UTF-8")), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return url;
        }
    }

    /**
     * Decodes as UTF-8, so "a+b%21" becomes "a b!", and returns "" rather than null when decoding
     * throws UnsupportedEncodingException.
     */
    public static String decodeUrl(String urll) {
        String newurl = "";
        try {
            // Malformed escapes such as "%zz" make URLDecoder throw IllegalArgumentException,
            // which is not caught here.
            String decoderString = URLDecoder.decode(urll, "UTF-8");
            newurl = new String(decoderString.toString().getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return newurl;

    }

    public static void sendPtrMessage() {
        // Returns after only logging if no chat manager has been set yet.
        if (ChatHelper.chatManager == null) {
            Log.v("RET", "sendptrMessage xmppchatmanager==null");
            return;
        }
        Chat chats = ChatHelper.chatManager.createChat("000000@" + ServerConfig.serverAddress, null);
        try {
            // A send failure is only printed and is not reported to the caller.
            chats.sendMessage("reconnect");
        } catch (SmackException.NotConnectedException e1) {
            e1.printStackTrace();
        }

    }

    public static void reconnect() {
        Log.v("RET", "reconnect");
        String logString;
        // Acts only when a connection exists and its socket is closed; either other case just logs
        // which one applied.
        if (ChatHelper.xmppConnection != null && ChatHelper.xmppConnection.isSocketClosed()) {
            Log.v("RET", "reconnect isclose");
            final XMPPTCPConnection connectionConfiguration = ChatHelper.xmppConnection;
            try {
                Log.v("RET", "reconnect retry to connect");
                // Reuses the existing connection object, and connect() returns it so login() can
                // be chained; success returns before the final log.
                connectionConfiguration.connect().login();
                return;
            } catch (Exception e2) {
                logString = "reconnect e2" + e2.toString();
            }
        } else
            logString = ChatHelper.xmppConnection == null ? "reconnect xmppConnection==null" : "reconnect xmppConnection not close!!";

        Log.v("RET", logString);
    }
}
