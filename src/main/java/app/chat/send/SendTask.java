package app.chat.send;

import chat.send.ChatHelper;

import com.net.meetu.classroot.interface4.LogDetect;
import org.jivesoftware.smack.SmackException;

/**
 * Runs one send for its owner. Each send wraps it in a new Thread, and it reads owner.message when
 * it runs, not when it is started.
 */
class SendTask implements Runnable {
    final XmppMessageSender owner;

    SendTask(XmppMessageSender messageSender) {
        this.owner = messageSender;
    }

    @Override
    public void run() {
        try {
            owner.sendChatMessage(ChatHelper.xmppConnection,
                    owner.message, owner.fromUser);
            // Logged only when sendChatMessage returns without throwing.
            LogDetect.send(LogDetect.DataType.basicType, "xmppConnection", ChatHelper.xmppConnection + owner.fromUser);
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }
}
