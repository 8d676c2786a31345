/*
 * Sends HTTP requests through an OkHttp client with default settings and adds the same two headers
 * to every request. The blocking methods return the response body as a string, or an empty string
 * when the call throws or the status is not 2xx; exceptions are printed and never rethrown.
 * postJsonAsync queues its request and drops the outcome through EmptyCallback.
 */
package app.network;

import com.net.meetu.classroot.util.Util;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UiFaceApi {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * Read once at construction; only postForm and postJsonAsync use it.
     */
    public String baseUrl = Util.url + "/uiface";

    public OkHttpClient client;
    {
        // client has no initializer, so this always builds a new client for each instance.
        if (client == null) {

            client = new OkHttpClient();
        }
    }

    private Request.Builder newRequestBuilder() {
        return new Request.Builder().addHeader("Connection","close")
                .addHeader("userid", Util.userid);
    }

    /**
     * GETs Util.url + "/switch/" + key and returns the body, or "" on any failure.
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
     * Posts param0 as the current user id and param1 as the given param to Util.url +
     * "/gg/notify".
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
            // With params {"a","b"} the form is param0=a&param1=b; an empty array posts an empty
            // form.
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
        // The JSON text travels as the form field "json"; there is no try here, so
        // request-building errors reach the caller.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("json", json);
        FormBody formBody = builder.build();
        Request req = newRequestBuilder()
                .url(String.format("%s/%s", baseUrl, key))
                .post(formBody)
                .build();

        // The result is dropped, so the caller never learns whether the post succeeded.
        client.newCall(req).enqueue(new EmptyCallback(this));

    }

}
