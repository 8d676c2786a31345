package app.player.listener;

/**
 * 通话对方和房间: getUrl = the peer's id, getDescription = nickname, getName = head picture,
 * getLabel = the room (channel), getTag = price per minute, getCode = 1 the customer dials /
 * 2 the anchor dials, getCount = 1 video / 2 voice.
 */
public interface VideoInfo {
    int getCode();

    int getCount();

    String getUrl();

    String getLabel();

    String getDescription();

    String getName();

    String getTag();
}
