package app.chat.invite;

import chat.send.ChatHelper;

import org.jivesoftware.smack.SmackException;

/**
 * Like SendTask, but addresses owner.toUser, which sendGrabChat and sendAskForChat can change; both
 * are taken when it is made.
 */
class InviteSendTask implements Runnable {
    final XmppInviteSender owner;
    final String message;
    final String toUser;

    InviteSendTask(XmppInviteSender inviteSender) {
        this.owner = inviteSender;
        this.message = inviteSender.message;
        this.toUser = inviteSender.toUser;
    }

    @Override
    public void run() {
        try {
            owner.sendChatMessage(ChatHelper.xmppConnection,
                    message, toUser);
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }
}
