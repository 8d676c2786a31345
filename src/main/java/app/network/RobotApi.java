/*
 * Sends HTTP requests through one OkHttp client with a 10-second connect timeout and a 20-second
 * read timeout, and adds the same two headers to every request. The blocking methods return the
 * response body as a string, or an empty string when the call throws or the status is not 2xx;
 * exceptions are printed and never rethrown. postJsonAsync queues its request and drops the
 * outcome through EmptyCallback. downloadRobotFile streams a response to a file while a Timer task
 * cancels the call if it is still running after 30 seconds.
 */
package app.network;

import android.util.Log;

import com.net.meetu.classroot.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Date;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RobotApi {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * Read once when the instance is built, so later changes to Util.url do not reach postForm or
     * postJsonAsync; the other methods format Util.url on every call.
     */
    public String baseUrl = Util.url + "/uiface";

    public OkHttpClient client;

    {
        // An instance initializer runs before any constructor body and client has no initializer,
        // so it is null here and each RobotApi builds its own client.
        if (client == null) {

            client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS).build();
        }
    }

    private Request.Builder newRequestBuilder() {
        // Every request carries the current Util.userid, read each time a builder is made.
        return new Request.Builder().addHeader("Connection","close")
                .addHeader("userid", Util.userid);
    }

    /**
     * GETs Util.url + "/switch/" + key; for example key "x" gives ".../switch/x".
     */
    public String fetchSwitch(String key) {
        String body = "";
        try {

            String url = String.format("%s/switch/%s", Util.url, key);
            Request req = newRequestBuilder()
                    .url(url)
                    .build();

            Response response = client.newCall(req).execute();

            if (response.isSuccessful()) {

                body = response.body().string();

            }
        } catch (Exception e) {
            System.out.println(e);
        }

        return body;
    }


    /**
     * Posts to the fixed path /gg/notify, with param0 set to the user id and param1 set to the
     * given param.
     */
    public String postGgNotify(String key, String param) {
        String body = "";
        try {
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("param0", Util.userid);
            builder.add("param1", param);
            FormBody formBody = builder.build();

            String url = String.format("%s/gg/notify", Util.url);
            Request req = newRequestBuilder()
                    .url(url).post(formBody)
                    .build();
            Response response = client.newCall(req).execute();

            if (response.isSuccessful()) {
                body = response.body().string();
            }
        } catch (Exception e) {
            System.out.println(e);
        }

        return body;
    }

    public String postForm(String key, String[] params) {
        String body = "";

        try {
            FormBody.Builder builder = new FormBody.Builder();
            // Field names follow array positions: {"a","b"} is sent as param0=a&param1=b. A null
            // array throws inside the try, so the method returns "".
            for (int i = 0; i < params.length; i++) {
                builder.add("param" + i, params[i]);
            }
            FormBody formBody = builder.build();

            String url = String.format("%s/%s", baseUrl, key);
            Request req = newRequestBuilder()
                    .url(url).post(formBody)
                    .build();
            Response response = client.newCall(req).execute();

            //判断接口是否调用成功
            if (response.isSuccessful()) {
                body = response.body().string();
            }
        } catch (Exception e) {
            System.out.println(e);
        }

        return body;
    }

    //json异步
    public void postJsonAsync(String key, String json) {
        // The JSON string goes out as one form field named "json", not as a raw JSON body. This
        // method has no try, so errors while building the request reach the caller.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("json", json);
        FormBody formBody = builder.build();
        Request req = newRequestBuilder()
                .url(String.format("%s/%s", baseUrl, key))
                .post(formBody)
                .build();

        // enqueue returns at once and the call runs on OkHttp's dispatcher threads.
        client.newCall(req).enqueue(new EmptyCallback(this));

    }

    //下载文件
    public int downloadRobotFile(String key, String path) {
        // Stays 0 unless the whole body has been written to the file.
        int ret = 0;
        Timer downloadTimer = new Timer();
        try {

            String url = String.format("%s/robot/%s", Util.url, key);
            Request req = newRequestBuilder()
                    .url(url)
                    .build();

            Call call = client.newCall(req);

            Log.v("ROBOTD", String.valueOf(new Date().getTime()));
            // Cancels the download if it is still running after 30 seconds
            CancelDownloadTask task = new CancelDownloadTask(call);
            // First run comes after 30000 ms with a period of 30000 ms, but the task cancels
            // itself on its first run, so it cancels the call at most once.
            downloadTimer.schedule(task,30000,30000);

            // Blocks until headers arrive; if the timer cancels the call first, this throws, the
            // catch logs it, and the method returns 0.
            Response response = call.execute();

            if (response.isSuccessful()) {
                InputStream inputStream = response.body().byteStream();

                //创建指定名称的文件
                FileOutputStream fos=new FileOutputStream(new File(path));
                byte [] b=new byte[2048];
                int len;
                // Copies in chunks of up to 2048 bytes until read returns -1 at end of stream.
                while((len=inputStream.read(b))!=-1){
                    fos.write(b,0,len);
                }
                fos.flush();
                ret = 1;
            }
        } catch (Exception e) {
            System.out.println(e);
        }finally {
            Log.v("ROBOTD", "finally:"+String.valueOf(new Date().getTime()));
            try {
                // A Timer runs on a thread of its own, so cancelling it here stops the pending
                // task after a download that finishes early and lets that thread end.
                downloadTimer.cancel();
            } catch (Exception ex) {

            }
        }

        return ret;
    }
}
