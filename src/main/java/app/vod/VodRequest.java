package app.vod;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Builds the signed GET URL of one Aliyun VOD action (RPC style, HMAC-SHA1 signature version 1.0)
 * from the action's parameters and the credentials in AppEnvironment.
 */
public class VodRequest {

    public static String send(Context context, Map<String, String> params) {
        Map<String, String> all = new TreeMap<>(params);
        all.put("Format", "JSON");
        all.put("Version", "2017-03-21");
        all.put("AccessKeyId", AppEnvironment.accessKeyId);
        all.put("SecurityToken", AppEnvironment.securityToken);
        all.put("SignatureMethod", "HMAC-SHA1");
        all.put("SignatureVersion", "1.0");
        all.put("SignatureNonce", UUID.randomUUID().toString());
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        df.setTimeZone(new SimpleTimeZone(0, "GMT"));
        all.put("Timestamp", df.format(new Date()));

        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> e : all.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(percentEncode(e.getKey())).append('=').append(percentEncode(e.getValue()));
        }
        String stringToSign = "GET&" + percentEncode("/") + "&" + percentEncode(query.toString());
        return "http://vod." + AppEnvironment.regionId + ".aliyuncs.com/?Signature="
                + percentEncode(sign(AppEnvironment.accessKeySecret + "&", stringToSign)) + "&" + query;
    }

    static String percentEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sign(String key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
            return java.util.Base64.getEncoder().encodeToString(mac.doFinal(data.getBytes("UTF-8")));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
