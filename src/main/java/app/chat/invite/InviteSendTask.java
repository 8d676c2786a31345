package app.chat.invite;

import android.os.Looper;

import chat.send.ChatHelper;

import com.net.meetu.redirect.resolverB.openfire.infocenter.hengexa1.smack.XMPPException;
import com.net.meetu.redirect.resolverB.openfire.infocenter.hengexa2.smack.SmackException;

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
        } catch (XMPPException e) {
            e.printStackTrace();
            // loop() does not return until the looper quits, so after a failed send this thread
            // stays alive.
            Looper.prepare();
            Looper.loop();
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            Looper.prepare();
            Looper.loop();
        }
    }
}
