/*
 * Declares the send operations of a one-to-one chat sender, mostly one per message kind: voice,
 * gift, video, secret text, image, gift notice and several text variants.
 */
package app.chat.send;

public interface MessageSender {
    void sendVoice(String text);

    void sendGift(String giftId, String type);

    void sendVideo(String text, String price, String videoId);

    void sendSecret(String text);

    void sendImage(String imageUrl, String price);

    void sendGiftNotice(String giftName);

    void sendText(String ownText, String peerText);

    void sendEmpty(String type);

    void sendPlainText(String text);

    void sendNone(String text);
}
