package app.player.listener;

/**
 * 呼叫页面收到对方的呼叫指令: stop = refused, mute = answered, end = hung up or timed out.
 */
public interface StreamControls {
    void stop();

    void mute();

    void end();
}
