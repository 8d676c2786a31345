// stubs/ replacement of the app's own backend (a stand-in, not the real server):
// the picture upload servlet (ImageServlet_01192) and the folder it keeps the pictures in.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

final class Uploads {
    private Uploads() {}

    /** Where the stored pictures are served back: GET /img/imgheadpic/<name>. */
    static final String URL_PATH = "/img/imgheadpic/";
    private static final AtomicInteger COUNT = new AtomicInteger();

    /** The runtime folder of the uploads: -Dserver.uploads, default target/uploads. */
    static Path dir() {
        return Paths.get(System.getProperty("server.uploads", "target/uploads")).toAbsolutePath().normalize();
    }

    /** Multipart POST with fields "state" (the user id) and "file": stores the file, replies {"imgurl":"<its URL>"}, or "0" without a file. */
    static String imageServlet(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) return Json.obj("imgurl", "0");
        // ISO-8859-1 maps each byte to one char, so the file's bytes survive the string work.
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        String state = "", fileName = null, content = null;
        for (String part : body.split("--" + type.substring(at + 9).replace("\"", ""))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0 || !part.endsWith("\r\n")) continue;
            String head = new String(part.substring(0, end).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String value = part.substring(end + 4, part.length() - 2);
            if (head.contains("name=\"state\"")) state = value;
            else if (head.contains("name=\"file\"")) {
                int f = head.indexOf("filename=\"");
                fileName = f < 0 ? "" : head.substring(f + 10, head.indexOf('"', f + 10));
                content = value;
            }
        }
        if (content == null || content.isEmpty()) return Json.obj("imgurl", "0");
        int dot = fileName.lastIndexOf('.');
        String ext = dot < 0 ? "" : fileName.substring(dot).replaceAll("[^.A-Za-z0-9]", "");
        String name = state.replaceAll("\\W", "") + "_" + System.currentTimeMillis() + "_" + COUNT.incrementAndGet() + ext;
        Files.createDirectories(dir());
        Files.write(dir().resolve(name), content.getBytes(StandardCharsets.ISO_8859_1));
        String host = ex.getRequestHeaders().getFirst("Host");
        return Json.obj("imgurl", "http://" + (host != null ? host : System.getProperty("server.host", "127.0.0.1") + ":" + StubServer.API_PORT) + URL_PATH + name);
    }
}
