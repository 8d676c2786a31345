package app.chat.invite;

import chat.send.ChatHelper;

import org.jivesoftware.smack.SmackException;

/**
 * Like SendTask, but addresses owner.toUser, which sendGrabChat and sendAskForChat can change.
 */
class InviteSendTask implements Runnable {
    final XmppInviteSender owner;

    InviteSendTask(XmppInviteSender inviteSender) {
        this.owner = inviteSender;
    }

    @Override
    public void run() {
        try {
            owner.sendChatMessage(ChatHelper.xmppConnection,
                    owner.message, owner.toUser);
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }
}
