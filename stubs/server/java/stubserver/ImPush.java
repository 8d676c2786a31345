// stubs/ replacement of the app's own backend (a stand-in, not the real server):
// the backend's system account 80 on the XMPP server, which carries what one device asks the server to
// tell another: a call's invite (pushp2pvideo) and the call commands (pushcmdmsg), as chat messages in the
// app's 卍 layout that the app's ChatNotifier reads.
package stubserver;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

final class ImPush {
    private ImPush() {}

    static final String SYSTEM_ACCOUNT = "80";
    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "im-push");
        t.setDaemon(true);
        return t;
    });
    private static XMPPTCPConnection connection;

    /** Sends the fields, joined by 卍, to the user's chat account, in order, off the caller's thread; a failure is only logged. */
    static void send(String to, String... fields) {
        String body = String.join("卍", fields);
        SENDER.execute(() -> {
            try {
                if (connection == null || !connection.isAuthenticated()) {
                    connection = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                            .setHost(System.getProperty("xmpp.host", "127.0.0.1")).setPort(5222).setServiceName("localhost")
                            .setUsernameAndPassword(SYSTEM_ACCOUNT, SYSTEM_ACCOUNT).setResource("server")
                            .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
                    connection.connect().login();
                }
                ChatManager.getInstanceFor(connection).createChat(to + "@localhost", null).sendMessage(body);
            } catch (Exception e) {
                connection = null;
                System.err.println("im push to " + to + ": " + e);
            }
        });
    }
}
