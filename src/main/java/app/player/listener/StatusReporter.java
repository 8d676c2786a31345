package app.player.listener;

/**
 * 顾客端通话事件的报告 (CallRequestHandler): conversation status, call records, per-minute
 * charging and the notices to the peer.
 */
public interface StatusReporter {
    void notifyMessage(int code, String peerId);

    void notifyProgress(int code, int media, String peerId);

    void reportProgress(int code, int media, String peerId);

    void reportText(int code, int media, String peerId, String nickname, String avatar);

    void notifyText(int code, int media, String peerId, String nickname, String avatar);

    void notifyStatus(int code);

    void notifyCount(int code);

    void notifyError(int code);

    void notifyClose(int code);

    void notifyWithCallback(int code, int media, String peerId, String price, ConfirmListener listener);

    void notifyDetailed(int code, int media, String duration, int minutes, String peerId, String nickname,
                        String avatar, String price);

    void reportDetailed(int code, int media, String duration, int minutes, String peerId, String nickname,
                        String avatar, String price);
}
