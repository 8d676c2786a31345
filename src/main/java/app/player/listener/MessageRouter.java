package app.player.listener;

/**
 * 服务器转发的呼叫指令 (pushcmdmsg) 的接收者.
 */
public interface MessageRouter {
    interface MessageListener {
        void onMessage(String from, String to, String payload, String command, String roomId);
    }
}
