package app.chat.db;

import com.net.meetu.classroot.util.Util;

/**
 * 聊天服务器：地址即 XMPP 域名，与 HTTP 服务器同一主机（Util.serverIP）；系统通知和客服的头像。
 */
public class ServerConfig {
    public static String serverAddress = Util.serverIP;
    public static String serverDomain = Util.serverIP;
    public static String SYSTEM_NOTICE_HEADPIC = "http://" + Util.serverIP + ":8090/share/quyan_logo.png";
    public static String SERVICE_HEADPIC = "http://" + Util.serverIP + ":8090/img/qrcodeimg/10000228.jpg";
}
