/*
 * Sends content to userId through MessageSender.sendMessage on ChatHelper.xmppConnection, which is
 * read when run executes. XMPP and not-connected failures are only printed.
 */
package chat.send;

import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.SmackException;

final class SendMessageTask implements Runnable {

    final String userId;
    final String content;

    SendMessageTask(String userId, String content) {
        this.userId = userId;
        this.content = content;
    }

    @Override
    public void run() {
        try {
            MessageSender.sendMessage(ChatHelper.xmppConnection, userId, content);
        } catch (XMPPException | SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

}
