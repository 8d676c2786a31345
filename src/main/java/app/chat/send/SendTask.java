package app.chat.send;

import chat.send.ChatHelper;

import com.net.meetu.classroot.interface4.LogDetect;
import org.jivesoftware.smack.SmackException;

/**
 * Runs one send for its owner. Each send wraps a new one in a new Thread, and it takes
 * owner.message when it is made, so a later send cannot replace it.
 */
class SendTask implements Runnable {
    final XmppMessageSender owner;
    final String message;

    SendTask(XmppMessageSender messageSender) {
        this.owner = messageSender;
        this.message = messageSender.message;
    }

    @Override
    public void run() {
        try {
            owner.sendChatMessage(ChatHelper.xmppConnection,
                    message, owner.fromUser);
            // Logged only when sendChatMessage returns without throwing.
            LogDetect.send(LogDetect.DataType.basicType, "xmppConnection", ChatHelper.xmppConnection + owner.fromUser);
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }
}
