// stubs/ replacement of the AndroidVideoCache library's cache server, not the library.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Caches played videos in a folder: the first request of a URL plays it from the network while it
 * downloads in the background; once the file is complete, later requests get the local file's URL.
 */
public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final Set<String> loading = Collections.synchronizedSet(new HashSet<String>());
    private final ExecutorService downloads = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "video-cache");
        t.setDaemon(true);
        return t;
    });

    private HttpProxyCacheServer(File cacheRoot) {
        this.cacheRoot = cacheRoot;
    }

    public String getProxyUrl(String url, boolean allowCachedFileUri) {
        File file = cacheFile(url);
        if (file.isFile()) {
            return allowCachedFileUri ? Uri.fromFile(file).toString() : url;
        }
        if (loading.add(url)) {
            downloads.execute(() -> download(url, file));
        }
        // While the file is incomplete this stub hands back the network URL itself; the library
        // hands out a local proxy URL that caches as it plays.
        return url;
    }

    private void download(String url, File file) {
        File partial = new File(file.getPath() + ".download");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return;
                cacheRoot.mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                }
                partial.renameTo(file);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            partial.delete();
        } finally {
            loading.remove(url);
        }
    }

    /** md5 of the URL, keeping its extension (…/1.mp4 → <md5>.mp4). */
    private File cacheFile(String url) {
        try {
            StringBuilder name = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8))) {
                name.append(String.format("%02x", b));
            }
            String path = Uri.parse(url).getLastPathSegment();
            if (path != null && path.lastIndexOf('.') > 0) name.append(path.substring(path.lastIndexOf('.')));
            return new File(cacheRoot, name.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {
        private File cacheRoot;

        public Builder(Context context) {
            cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            cacheRoot = file;
            return this;
        }

        /**
         * No size limit or eviction in this stub; the library trims its cache, by default to 512
         * MB.
         */
        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheRoot);
        }
    }
}
