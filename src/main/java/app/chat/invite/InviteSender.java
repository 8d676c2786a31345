/*
 * Declares the invite operations a chat invite sender offers: plain invites, delayed invites, and
 * grab or ask requests aimed at a target user.
 */
package app.chat.invite;

public interface InviteSender {
    void sendNothing(String reg);

    void sendInvite(String loc, String video);

    void sendInviteAt(String content, String timestamp, long msgId);

    void sendGrabChat(String chatId, String giftValue, String targetUserId);

    void sendAskForChat(String chatId, String giftValue, String targetUserId);
}
