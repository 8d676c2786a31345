/*
 * Sends content to userId as a presence through MessageSender.sendPresence on
 * ChatHelper.xmppConnection, read at run time. XMPP and not-connected failures are only printed,
 * not rethrown.
 */
package chat.send;

import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.SmackException;

final class SendPresenceTask implements Runnable {

    final String userId;
    final String content;

    SendPresenceTask(String userId, String content) {
        this.userId = userId;
        this.content = content;
    }

    @Override
    public void run() {
        try {
            MessageSender.sendPresence(ChatHelper.xmppConnection, userId, content);
        } catch (XMPPException | SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

}
