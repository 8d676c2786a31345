package app.player.listener;

/**
 * 通话引擎事件交给当前的通话页面: reset = the peer joined the channel, pause = the peer's first
 * video frame, resume = the peer left, setPaused = the peer turned its video off or on.
 */
public interface PlayerControls {
    void setPaused(boolean paused);

    void reset();

    void release();

    void pause();

    void resume();
}
