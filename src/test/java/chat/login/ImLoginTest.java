package chat.login;

import static com.net.meetu.pro.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import chat.send.ChatHelper;

import com.net.meetu.classroot.util.Util;
import com.net.meetu.pro.AppTestSupport;
import com.net.meetu.pro.splashactivity;
import com.net.meetu.redirect.resolverA.uiface.tuichu;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chat login against prosody, seen from the system account 000000, and the forced logout when the account logs in elsewhere. */
@RunWith(RobolectricTestRunner.class)
public class ImLoginTest {
    private XMPPTCPConnection system;
    /**
     * ArrayBlockingQueue.add throws IllegalStateException once ten unread messages pile up. That
     * exception is thrown on Smack's listener thread, not the test thread.
     */
    private final BlockingQueue<Message> received = new ArrayBlockingQueue<>(10);

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshApp();
        AppTestSupport.startXmpp("000000");
        system = connect("000000", "system");
        // A message listener is attached to each chat as it is created, so messages from any
        // sender land in received.
        ChatManager.getInstanceFor(system).addChatListener((chat, local) -> chat.addMessageListener((c, m) -> received.add(m)));
    }

    @After
    public void tearDown() {
        system.disconnect();
    }

    @Test
    public void signUpAndRestartLogIntoChatAndAnnounceTheDevice() throws Exception {
        AppTestSupport.signUpAsMan();
        String id = Util.userid;
        Message phoneime = received.poll(15, TimeUnit.SECONDS);
        assertNotNull(phoneime);
        assertEquals("phoneime", phoneime.getBody());
        // The check uses startsWith because the sender's full JID ends in "/" plus the app's
        // resource.
        assertTrue(phoneime.getFrom().startsWith(id + "@localhost"));
        assertTrue(ChatHelper.xmppConnection.isAuthenticated());
        assertTrue(await(() -> id.equals(RuntimeEnvironment.getApplication()
                .getSharedPreferences("acitivity", Context.MODE_PRIVATE).getString("id", "")), 5000));

        // freshApp followed by building splashactivity stands for a cold start. The test passes
        // only if that start alone sends the watcher another message from the same id within 15
        // seconds.
        AppTestSupport.freshApp();
        Robolectric.buildActivity(splashactivity.class).setup();
        Message again = received.poll(15, TimeUnit.SECONDS);
        assertNotNull(again);
        assertTrue(again.getFrom().startsWith(id + "@localhost"));
    }

    @Test
    public void loginOnAnotherDeviceForcesLogoutToTheLauncher() throws Exception {
        AppTestSupport.signUpAsMan();
        // Waiting for the sign-up announcement ensures the app's session exists before the second
        // login.
        assertNotNull(received.poll(15, TimeUnit.SECONDS));
        // Same account and password, but resource "other", so the server holds two sessions for
        // one user.
        XMPPTCPConnection otherDevice = connect(Util.userid, "other");
        ChatManager.getInstanceFor(otherDevice).createChat("000000@localhost", null).sendMessage("phoneime");
        // The test waits up to 10 s for any activity start, and the next line requires that start
        // to be tuichu.
        assertTrue(await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000));
        Intent kick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(tuichu.class.getName(), kick.getComponent().getClassName());
        tuichu screen = Robolectric.buildActivity(tuichu.class, kick).setup().get();
        assertEquals("0", RuntimeEnvironment.getApplication().getSharedPreferences("activity", Context.MODE_PRIVATE).getString("userid", ""));
        assertEquals("0", Util.userid);
        assertFalse(ChatHelper.xmppConnection.isConnected());
        assertEquals(splashactivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        otherDevice.disconnect();
    }

    /**
     * Uses the user name as password and disables TLS. The service name localhost gives JIDs of
     * the form user@localhost/resource, which the startsWith checks rely on. A failure in
     * connect() or login() throws and fails the caller.
     */
    private static XMPPTCPConnection connect(String user, String resource) throws Exception {
        XMPPTCPConnection connection = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder().setHost("127.0.0.1")
                .setPort(5222).setServiceName("localhost").setUsernameAndPassword(user, user).setResource(resource)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
        connection.connect().login();
        return connection;
    }
}
