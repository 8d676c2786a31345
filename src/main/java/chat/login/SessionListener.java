package chat.login;

import com.net.meetu.redirect.resolverB.openfire.infocenter.hengexa2.smack.a_2;
import com.net.meetu.redirect.resolverB.openfire.infocenter.hengexa2.smack.d_2;

import app.chat.notify.ChatNotifier;

class SessionListener implements d_2 {

    final ImManager manager;

    SessionListener(ImManager manager) {
        this.manager = manager;
    }

    /**
     * Every chat gets its own notifier, whether or not it was created locally.
     */
    @Override
    public void a(a_2 chat, boolean local) {
        chat.a(new ChatNotifier(manager.context));
    }

}
