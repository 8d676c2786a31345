// stubs/ replacement of the app's own backend (a stand-in, not the real server):
// the chat operations: paid messages, paid viewing of private pictures and videos, and the
// upload of chat pictures and voice files (SXUploadFileServlet, served under /img/sximg/).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;

final class ChatOps {
    private ChatOps() {}

    /** Where the chat uploads are served back: GET /img/sximg/<name> (kept with the other uploads). */
    static final String URL_PATH = "/img/sximg/";

    /**
     * message_one_pay / message_one_pay_rb [me, peer(, "1")]: "-1" when the peer has blocked me, "0" when my coins
     * don't reach the peer's price per message, otherwise the price goes from me to the peer and "1".
     */
    static String payMessage(String[] p) {
        synchronized (Store.class) {
            Store.User me = Store.user(Store.at(p, 0)), peer = Store.user(Store.at(p, 1));
            if (me == null || peer == null) return Json.obj("success", "0");
            if (ProfileOps.BLOCKS.contains(peer.id + ">" + me.id)) return Json.obj("success", "-1");
            return Json.obj("success", pay(me, peer, peer.wordchatPrice, "发送消息") ? "1" : "0");
        }
    }

    /** sximgvideopay [me, peer, price] (query payid, targetid, price): text "1" when paid to the peer, "0" when my coins don't reach it. */
    static String payView(String[] p) {
        synchronized (Store.class) {
            Store.User me = Store.user(Store.at(p, 0)), peer = Store.user(Store.at(p, 1));
            if (me == null) return "0";
            return pay(me, peer, Store.at(p, 2), "查看私密消息") ? "1" : "0";
        }
    }

    private static boolean pay(Store.User from, Store.User to, String price, String type) {
        int coins;
        try {
            coins = Integer.parseInt(price.trim());
        } catch (NumberFormatException e) {
            coins = 0;   // 免费
        }
        return WalletOps.transfer(from, to, coins, coins, type);
    }

    /** SXUploadFileServlet: multipart "state" + "file" stored like the avatars; replies {"imgurl":"<bare name>"} or "0". */
    static String upload(HttpExchange ex) throws IOException {
        String reply = Uploads.imageServlet(ex);
        int at = reply.lastIndexOf(Uploads.URL_PATH);
        return at < 0 ? reply : Json.obj("imgurl", reply.substring(at + Uploads.URL_PATH.length(), reply.lastIndexOf('"')));
    }
}
