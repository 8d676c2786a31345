package app.player.listener;

/**
 * The anchor-side call screen's events, told to the listener handed to ZhuboActivity.start /
 * startChat: reportEvent when the anchor hangs up before an answer, sendChat / sendEmote on a
 * local / remote hang-up (code, "mm:ss", seconds), the set* calls for the other call states.
 */
public interface OverlayControls {
    void reportEvent(int code, int media, String peerId, String nickname, String avatar);

    void sendChat(int code, String duration, int seconds);

    void sendEmote(int code, String duration, int seconds);

    void setLevel(int code);

    void setMode(int code);

    void setSpeed(int code);

    void setTheme(int code);

    void setSize(int code);

    void setStyle(int code);

    void setGravity(int code);

    void setColor(int code);

    void setAlpha(int code);
}
