// stubs/ replacement of the app's own backend (a stand-in, not the real server):
// the main screen's operations — the app update check and the women shown to a man (seek_chat).
package stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class HubOps {
    private HubOps() {}

    /**
     * check_update: the version the server offers and where to fetch it. The version is the setting
     * app.version, else the app's own versionName from src/main/AndroidManifest.xml (so by default
     * there is nothing newer); the URL is the setting app.downloadUrl, else an .apk path on this server.
     */
    static String checkUpdate(String[] p) {
        String version = System.getProperty("app.version", manifestVersion());
        String url = System.getProperty("app.downloadUrl", "http://" + System.getProperty("server.host", "127.0.0.1")
                + ":" + StubServer.API_PORT + "/apk/quyuan" + version + ".apk");
        return Json.arr(List.of(Json.obj("updateflag", "1", "apkversion", version, "downloadurl", url, "updatetest", version)));
    }

    private static String manifestVersion() {
        try {
            String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("android:versionName=\"([^\"]+)\"").matcher(manifest);
            return m.find() ? m.group(1) : "0";
        } catch (IOException e) {
            return "0";
        }
    }

    /** seek_chat [me, coins]: up to 9 women other than the asker, the newest first. */
    static String seekChat(String[] p) {
        synchronized (Store.class) {
            List<Store.User> users = Store.users();
            List<String> rows = new ArrayList<>();
            for (int i = users.size() - 1; i >= 0 && rows.size() < 9; i--) {
                Store.User u = users.get(i);
                if ("女".equals(u.gender) && !u.id.equals(Store.at(p, 0))) {
                    rows.add(Json.obj("id", u.id, "nickname", u.nickname, "user_photo", u.userPhoto));
                }
            }
            return Json.arr(rows);
        }
    }
}
