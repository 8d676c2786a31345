/*
 * Gives every chat that the chat manager reports, whether created locally or by an incoming
 * message, a ChatNotifier built on the manager's context as its message listener.
 */
package chat.login;

import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.chat.ChatManagerListener;

import app.chat.notify.ChatNotifier;

class SessionListener implements ChatManagerListener {

    final ImManager manager;

    SessionListener(ImManager manager) {
        this.manager = manager;
    }

    @Override
    public void chatCreated(Chat chat, boolean local) {
        chat.addMessageListener(new ChatNotifier(manager.context));
    }

}
