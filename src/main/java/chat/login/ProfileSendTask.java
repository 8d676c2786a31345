package chat.login;

import org.jivesoftware.smack.SmackException;

import chat.send.ChatHelper;

/**
 * manager.session is read when run() executes, not when the task is built.
 */
class ProfileSendTask implements Runnable {

    final ImManager manager;
    final String userId;

    ProfileSendTask(ImManager manager, String userId) {
        this.manager = manager;
        this.userId = userId;
    }

    @Override
    public void run() {
        try {
            manager.sendProfile(ChatHelper.xmppConnection, userId, manager.session);
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

}
