package app.player.listener;

import android.os.Handler;
import android.os.Looper;

/**
 * 服务器转发的呼叫指令 (pushcmdmsg) 的接收者: the call screen registers its listener while it is
 * open, and ChatNotifier hands each command that arrives over XMPP to it, on the main thread.
 */
public final class MessageRouter {
    private MessageRouter() {}

    public interface MessageListener {
        void onMessage(String from, String to, String payload, String command, String roomId);
    }

    private static MessageListener listener;

    public static synchronized void register(MessageListener messageListener) {
        listener = messageListener;
    }

    public static synchronized void unregister(MessageListener messageListener) {
        if (listener == messageListener) {
            listener = null;
        }
    }

    public static void dispatch(final String from, final String to, final String payload, final String command, final String roomId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            MessageListener current;
            synchronized (MessageRouter.class) {
                current = listener;
            }
            if (current != null) {
                current.onMessage(from, to, payload, command, roomId);
            }
        });
    }
}
